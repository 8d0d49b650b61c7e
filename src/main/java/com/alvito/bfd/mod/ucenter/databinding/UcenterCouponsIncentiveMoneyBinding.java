/*
 * Binds the coupon and incentive-money layout, exposing two image views, two relative layouts and
 * four text views as fields. inflate produces the tree and passes its root to bind. bind looks up
 * each view by id in a fixed order and builds the binding only when all eight exist. The first
 * lookup that fails skips past the constructor to an exception naming that id, so a partly filled
 * binding is never created.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;

/**
 * UcenterCouponsIncentiveMoneyBinding 为 优惠券、激励金板块
 */
public final class UcenterCouponsIncentiveMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivIncentiveMoney;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlIncentive;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponNumnber;

  @NonNull
  public final TextView tvIncentiveCurrencyName;

  @NonNull
  public final TextView tvIncentiveCurrencyNumnber;

  /**
   * All nine references are required. The constructor only stores them, and it is private, so bind
   * is the only way to obtain an instance.
   */
  private UcenterCouponsIncentiveMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoupons, @NonNull ImageView ivIncentiveMoney,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlIncentive,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponNumnber,
      @NonNull TextView tvIncentiveCurrencyName, @NonNull TextView tvIncentiveCurrencyNumnber) {
    this.rootView = rootView;
    this.ivCoupons = ivCoupons;
    this.ivIncentiveMoney = ivIncentiveMoney;
    this.rlCoupon = rlCoupon;
    this.rlIncentive = rlIncentive;
    this.tvCouponName = tvCouponName;
    this.tvCouponNumnber = tvCouponNumnber;
    this.tvIncentiveCurrencyName = tvIncentiveCurrencyName;
    this.tvIncentiveCurrencyNumnber = tvIncentiveCurrencyNumnber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterCouponsIncentiveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterCouponsIncentiveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ucenter_coupons_incentive_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterCouponsIncentiveMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both iv_coupons and
    // tv_coupon_name are absent, the message names iv_coupons.
    missingId: {
      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_incentive_money;
      ImageView ivIncentiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivIncentiveMoney == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_incentive;
      RelativeLayout rlIncentive = ViewBindings.findChildViewById(rootView, id);
      if (rlIncentive == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // The field and id names keep the numnber spelling, so code and layout must use that exact
      // spelling for the lookup to match.
      id = R.id.tv_coupon_numnber;
      TextView tvCouponNumnber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumnber == null) {
        break missingId;
      }

      id = R.id.tv_incentive_currency_name;
      TextView tvIncentiveCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_incentive_currency_numnber;
      TextView tvIncentiveCurrencyNumnber = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveCurrencyNumnber == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded. rootView itself must be a LinearLayout,
      // or this cast throws.
      return new UcenterCouponsIncentiveMoneyBinding((LinearLayout) rootView, ivCoupons,
          ivIncentiveMoney, rlCoupon, rlIncentive, tvCouponName, tvCouponNumnber,
          tvIncentiveCurrencyName, tvIncentiveCurrencyNumnber);
    }
    // This line is reached only through a break, and id still holds the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
