/*
 * Binds the main_urban_bubble_optimization_popup layout, whose root is an EasyLinearLayout holding
 * an EasyImageView, two EasyTextViews and a plain TextView. inflate builds the tree and calls
 * bind. bind finds each of the four children by id and creates the binding only when all are
 * present. Otherwise it throws, naming the first missing id by its resource name.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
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

  /**
   * Declared as a plain TextView, so any TextView subclass with this id satisfies the lookup,
   * while the two fields above must be EasyTextView.
   */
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
    // Inflated with attachToParent fixed at false, so parent only provides layout parameters. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_urban_bubble_optimization_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUrbanBubbleOptimizationPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view in the
    // order easy_iv_close, tv_cancel, tv_confirm, tv_title.
    missingId: {
      id = R.id.easy_iv_close;
      EasyImageView easyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (easyIvClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A view found under this id must be an EasyTextView, or the assignment throws a
      // ClassCastException.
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

      // The root cast happens only after all four lookups, so a missing child is reported before a
      // wrong root class.
      return new MainUrbanBubbleOptimizationPopupBinding((EasyLinearLayout) rootView, easyIvClose,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
