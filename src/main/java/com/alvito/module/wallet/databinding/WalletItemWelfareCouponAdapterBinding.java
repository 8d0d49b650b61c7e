/*
 * Binds the wallet_item_welfare_coupon_adapter layout to typed references for a coupon row. The
 * row has a status image, an EasyLinearLayout, an EasyRelativeLayout, an EasyTextView and six
 * plain TextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the ten children in a fixed order and either builds the holder or throws, naming the
 * first missing ID.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

/**
 * Instances come only from bind through the private constructor, so the root and every child field
 * are non-null and final.
 */
public final class WalletItemWelfareCouponAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final EasyLinearLayout llCouponContent;

  @NonNull
  public final EasyRelativeLayout rlCouponTitleBg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCanUse;

  /**
   * Declared as EasyTextView, so the layout's view with this ID must be that class or a subclass.
   */
  @NonNull
  public final EasyTextView tvCouponType;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvFaceBalance;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private WalletItemWelfareCouponAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull EasyLinearLayout llCouponContent,
      @NonNull EasyRelativeLayout rlCouponTitleBg, @NonNull TextView tvBalance,
      @NonNull TextView tvCanUse, @NonNull EasyTextView tvCouponType,
      @NonNull TextView tvExpireTime, @NonNull TextView tvFaceBalance, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llCouponContent = llCouponContent;
    this.rlCouponTitleBg = rlCouponTitleBg;
    this.tvBalance = tvBalance;
    this.tvCanUse = tvCanUse;
    this.tvCouponType = tvCouponType;
    this.tvExpireTime = tvExpireTime;
    this.tvFaceBalance = tvFaceBalance;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, typed as LinearLayout rather than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static WalletItemWelfareCouponAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemWelfareCouponAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. The parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.wallet_item_welfare_coupon_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemWelfareCouponAdapterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id first, so breaking out leaves the failing resource in it. For example,
    // with both tv_expire_time and tv_tips absent, the break occurs at tv_expire_time and only
    // that is reported.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      EasyLinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.rl_coupon_title_bg;
      EasyRelativeLayout rlCouponTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      // Assigning to an EasyTextView variable throws ClassCastException if the found view is a
      // different class, before any null check is reached.
      EasyTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_face_balance;
      TextView tvFaceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBalance == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new WalletItemWelfareCouponAdapterBinding((LinearLayout) rootView, ivStatus,
          llCouponContent, rlCouponTitleBg, tvBalance, tvCanUse, tvCouponType, tvExpireTime,
          tvFaceBalance, tvTips, tvTitle);
    }
    // getResourceName yields the package:type/entry name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures no caller ever gets a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
