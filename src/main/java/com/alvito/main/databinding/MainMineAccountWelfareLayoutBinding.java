/*
 * Binds the account welfare section layout: four LinearLayout groups (balance, card, coupon,
 * integral) and five text views. inflate builds the layout and passes the root to bind, which
 * resolves the nine children in a fixed order and throws NullPointerException naming the first one
 * not present. The root is cast to LinearLayout only after all lookups succeed, so a missing child
 * is reported before a wrong root type. Fields are final and filled once by the private
 * constructor.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineAccountWelfareLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout balanceLinear;

  public final LinearLayout cardLinear;

  public final LinearLayout couponLinear;

  public final LinearLayout integralLinear;

  public final TextView tvBalanceTitle;

  public final TextView tvBlissBean;

  public final TextView tvCoupon;

  public final TextView tvPoint;

  public final TextView tvWelfareCard;

  private MainMineAccountWelfareLayoutBinding(LinearLayout rootView, LinearLayout balanceLinear,
      LinearLayout cardLinear, LinearLayout couponLinear, LinearLayout integralLinear,
      TextView tvBalanceTitle, TextView tvBlissBean, TextView tvCoupon, TextView tvPoint,
      TextView tvWelfareCard) {
    this.rootView = rootView;
    this.balanceLinear = balanceLinear;
    this.cardLinear = cardLinear;
    this.couponLinear = couponLinear;
    this.integralLinear = integralLinear;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBlissBean = tvBlissBean;
    this.tvCoupon = tvCoupon;
    this.tvPoint = tvPoint;
    this.tvWelfareCard = tvWelfareCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMineAccountWelfareLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineAccountWelfareLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_account_welfare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineAccountWelfareLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in the order balance, card, coupon and integral groups, then the balance title,
    // bliss bean, coupon, point and welfare card texts. id is updated before each one; if
    // couponLinear is missing, for example, id holds R.id.coupon_linear when the break lands
    // below, and the remaining six lookups never run.
    missingId: {
      id = R.id.balance_linear;
      LinearLayout balanceLinear = ViewBindings.findChildViewById(rootView, id);
      if (balanceLinear == null) {
        break missingId;
      }

      id = R.id.card_linear;
      LinearLayout cardLinear = ViewBindings.findChildViewById(rootView, id);
      if (cardLinear == null) {
        break missingId;
      }

      id = R.id.coupon_linear;
      LinearLayout couponLinear = ViewBindings.findChildViewById(rootView, id);
      if (couponLinear == null) {
        break missingId;
      }

      id = R.id.integral_linear;
      LinearLayout integralLinear = ViewBindings.findChildViewById(rootView, id);
      if (integralLinear == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_bliss_bean;
      TextView tvBlissBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBlissBean == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_welfare_card;
      TextView tvWelfareCard = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCard == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a LinearLayout throws ClassCastException
      // here only after every child was found.
      return new MainMineAccountWelfareLayoutBinding((LinearLayout) rootView, balanceLinear,
          cardLinear, couponLinear, integralLinear, tvBalanceTitle, tvBlissBean, tvCoupon, tvPoint,
          tvWelfareCard);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
