/*
 * Inflates or wraps a view tree from R.layout.welfare_my_benefit_claim_adapter and exposes its
 * EasyLinearLayout root with ivPic, the tvStatus EasyTextView and tvTitle. It has the same two
 * views as WelfareBenefitClaimAdapterBinding and adds tvStatus; bind, reached from both inflate
 * overloads, is the only way an instance is made.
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
import com.github.easyview.EasyTextView;

public final class WelfareMyBenefitClaimAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyImageView ivPic;

  @NonNull
  public final EasyTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private WelfareMyBenefitClaimAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyImageView ivPic, @NonNull EasyTextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareMyBenefitClaimAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareMyBenefitClaimAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root for bind; parent, if given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.welfare_my_benefit_claim_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareMyBenefitClaimAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order iv_pic, tv_status, tv_title; the id of the first failing
    // lookup is the one left in id and named in the exception.
    missingId: {
      id = R.id.iv_pic;
      EasyImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_status;
      EasyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not an EasyLinearLayout.
      return new WelfareMyBenefitClaimAdapterBinding((EasyLinearLayout) rootView, ivPic, tvStatus,
          tvTitle);
    }
    // Reached only by a break, so the name is always that of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
