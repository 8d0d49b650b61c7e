/*
 * Binds the main_urban_bubble_optimization_popup layout: an EasyLinearLayout root holding a close
 * image, cancel and confirm texts, and a title. inflate creates the tree and passes the root to
 * bind. bind finds the four children in a fixed order and either returns the binding or throws,
 * naming the first absent id.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.multitabmall.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class MainUrbanBubbleOptimizationPopupBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyImageView easyIvClose;

  @NonNull
  public final EasyTextView tvCancel;

  @NonNull
  public final EasyTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private MainUrbanBubbleOptimizationPopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyImageView easyIvClose, @NonNull EasyTextView tvCancel,
      @NonNull EasyTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.easyIvClose = easyIvClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUrbanBubbleOptimizationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUrbanBubbleOptimizationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_urban_bubble_optimization_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUrbanBubbleOptimizationPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run close, cancel, confirm, title. The first one that returns null breaks out with
    // id set to its own id, so later views are not searched.
    missingId: {
      id = R.id.easy_iv_close;
      // findChildViewById is generic, so the cast to EasyImageView happens on assignment. A child
      // with this id but another type fails with ClassCastException rather than the missing-id
      // error.
      EasyImageView easyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (easyIvClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      EasyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EasyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to EasyLinearLayout only after all four lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new MainUrbanBubbleOptimizationPopupBinding((EasyLinearLayout) rootView, easyIvClose,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the int id back into a name of the form <package>:id/tv_confirm for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
