/*
 * Inflates or wraps a view tree from R.layout.welfare_benefit_claim_adapter and exposes its
 * EasyLinearLayout root plus the ivPic and tvTitle children as final fields. Both inflate
 * overloads end in bind, the only path that calls the private constructor, so any instance holds
 * views that were each found when it was built.
 */
package com.alvito.module.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;

public final class WelfareBenefitClaimAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private WelfareBenefitClaimAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyImageView ivPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareBenefitClaimAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareBenefitClaimAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root; passing parent
    // still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.welfare_benefit_claim_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareBenefitClaimAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first id not found; with
    // both views absent the message names iv_pic.
    missingId: {
      id = R.id.iv_pic;
      EasyImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WelfareBenefitClaimAdapterBinding((EasyLinearLayout) rootView, ivPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
