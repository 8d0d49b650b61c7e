/*
 * Binds the user_welfare_signature_pop layout to typed fields; its root is an EasyLinearLayout and
 * it holds a PaintView inside a container, two title groups and two action texts. The inflate
 * overloads build the view tree and pass it to bind. bind resolves seven required child views in
 * order and returns a binding that holds all of them, or throws naming the first id it did not
 * find. The field name painView matches the id pain_view, and the lookups rely on that pairing.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.signature.PaintView;
import com.alvito.user.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class UserWelfareSignaturePopBinding implements ViewBinding {
  /**
   * Typed EasyLinearLayout, so getRoot returns that type and bind's cast requires the layout's top
   * element to be one.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * Both llEnTitle and rlCnTitle are non-null after bind, so code that uses this binding can rely
   * on both title groups existing in the layout.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout llEnTitle;

  @NonNull
  public final PaintView painView;

  @NonNull
  public final EasyRelativeLayout paintContainer;

  @NonNull
  public final RelativeLayout rlCnTitle;

  @NonNull
  public final EasyTextView tvReset;

  @NonNull
  public final EasyTextView tvSave;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups.
   */
  private UserWelfareSignaturePopBinding(@NonNull EasyLinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull LinearLayout llEnTitle,
      @NonNull PaintView painView, @NonNull EasyRelativeLayout paintContainer,
      @NonNull RelativeLayout rlCnTitle, @NonNull EasyTextView tvReset,
      @NonNull EasyTextView tvSave) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.llEnTitle = llEnTitle;
    this.painView = painView;
    this.paintContainer = paintContainer;
    this.rlCnTitle = rlCnTitle;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWelfareSignaturePopBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller is responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareSignaturePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root is added through addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_welfare_signature_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareSignaturePopBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order, and the first null result ends the search and leaves id on
    // that view.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.ll_en_title;
      LinearLayout llEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEnTitle == null) {
        break missingId;
      }

      // The id is pain_view, not paint_view, so renaming either the field lookup or the layout id
      // alone sends bind to the throw.
      id = R.id.pain_view;
      PaintView painView = ViewBindings.findChildViewById(rootView, id);
      if (painView == null) {
        break missingId;
      }

      id = R.id.paint_container;
      EasyRelativeLayout paintContainer = ViewBindings.findChildViewById(rootView, id);
      if (paintContainer == null) {
        break missingId;
      }

      id = R.id.rl_cn_title;
      RelativeLayout rlCnTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCnTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      EasyTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      EasyTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be an
      // EasyLinearLayout.
      return new UserWelfareSignaturePopBinding((EasyLinearLayout) rootView, actionContainer,
          llEnTitle, painView, paintContainer, rlCnTitle, tvReset, tvSave);
    }
    // For example, if tv_reset is absent, id is still R.id.tv_reset and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
