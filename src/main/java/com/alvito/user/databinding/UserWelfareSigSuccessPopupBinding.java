/*
 * Binds the user_welfare_sig_success_popup layout to typed fields for its four child views: two
 * cancel controls, a rounded container and a content text. The inflate overloads create the tree
 * from the resource and then defer to bind. bind checks the views in a fixed order and either
 * wraps them with the RelativeLayout root or throws, naming the first id it could not find.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class UserWelfareSigSuccessPopupBinding implements ViewBinding {
  /**
   * getRoot returns this field as a RelativeLayout, which matches the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RoundLinearLayout llContainer;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private UserWelfareSigSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RoundLinearLayout llContainer,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWelfareSigSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareSigSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only LayoutParams; the view is added to parent in the next step,
    // and only when asked.
    View root = inflater.inflate(R.layout.user_welfare_sig_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareSigSuccessPopupBinding bind(@NonNull View rootView) {
    int id;
    // Both ivCancel and tvCancel are required separately, so a layout that keeps only one of them
    // still fails at the other's id.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RoundLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The casts to the RoundLinearLayout and RoundTextView field types already happened at
      // assignment, so only the root cast is left at this point.
      return new UserWelfareSigSuccessPopupBinding((RelativeLayout) rootView, ivCancel, llContainer,
          tvCancel, tvContent);
    }
    // Reports the id left by the failed lookup as its resource name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
