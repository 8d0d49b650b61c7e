/*
 * Binds the earmark bill detail layout to typed public fields: a LinearLayout root with 16
 * required descendants, namely an XTopToolBar, an ImageView, two RelativeLayouts and twelve
 * TextViews. Both inflate overloads end in bind, which searches for each ID in a fixed order and,
 * at the first absent one, throws with its resource name. When all are found the private
 * constructor stores them, so no field of a binding is ever null.
 */
package com.alvito.module.wallet.databinding;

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

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;

public final class WalletEarmarkBillDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as RelativeLayout; bind casts the view found under ll_order to that class, so any
   * other class there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOrder;

  @NonNull
  public final RelativeLayout rlRedBag;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountIdShow;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameShow;

  @NonNull
  public final TextView tvAccountTime;

  @NonNull
  public final TextView tvAccountTimeShow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdShow;

  @NonNull
  public final TextView tvRedBagDetail;

  @NonNull
  public final TextView tvRedBagShow;

  /**
   * Twelve parameters are TextView, so a swapped argument still compiles but binds the wrong view;
   * the call in bind must keep this order.
   */
  private WalletEarmarkBillDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout llOrder, @NonNull RelativeLayout rlRedBag,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAccountId,
      @NonNull TextView tvAccountIdShow, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameShow, @NonNull TextView tvAccountTime,
      @NonNull TextView tvAccountTimeShow, @NonNull TextView tvAmount,
      @NonNull TextView tvBusinessName, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderIdShow, @NonNull TextView tvRedBagDetail,
      @NonNull TextView tvRedBagShow) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llOrder = llOrder;
    this.rlRedBag = rlRedBag;
    this.topBar = topBar;
    this.tvAccountId = tvAccountId;
    this.tvAccountIdShow = tvAccountIdShow;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameShow = tvAccountNameShow;
    this.tvAccountTime = tvAccountTime;
    this.tvAccountTimeShow = tvAccountTimeShow;
    this.tvAmount = tvAmount;
    this.tvBusinessName = tvBusinessName;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdShow = tvOrderIdShow;
    this.tvRedBagDetail = tvRedBagDetail;
    this.tvRedBagShow = tvRedBagShow;
  }

  /**
   * Returns the LinearLayout passed to bind, typed as such so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletEarmarkBillDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletEarmarkBillDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root LayoutParams for that parent without
    // attaching it; the addView below then attaches on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.wallet_earmark_bill_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletEarmarkBillDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // No cast at the top: the root is cast to LinearLayout only in the return, after all lookups.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view just tried, which is the one
      // the throw below reports.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_order;
      RelativeLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rl_red_bag;
      RelativeLayout rlRedBag = ViewBindings.findChildViewById(rootView, id);
      if (rlRedBag == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar is looked up by its declared class XTopToolBar; a different view under top_bar
      // fails the cast.
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_account_id_show;
      TextView tvAccountIdShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIdShow == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name_show;
      TextView tvAccountNameShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameShow == null) {
        break missingId;
      }

      id = R.id.tv_account_time;
      TextView tvAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_account_time_show;
      TextView tvAccountTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTimeShow == null) {
        break missingId;
      }

      // Lookups continue in the fixed order, so with tv_amount and tv_order_id both absent only
      // tv_amount is reported.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id_show;
      TextView tvOrderIdShow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdShow == null) {
        break missingId;
      }

      id = R.id.tv_red_bag_detail;
      TextView tvRedBagDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBagDetail == null) {
        break missingId;
      }

      id = R.id.tv_red_bag_show;
      // Final lookup; once it succeeds the block returns and the throw below is not reached.
      TextView tvRedBagShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBagShow == null) {
        break missingId;
      }

      // Reached only when all 16 lookups return non-null, which is what lets every field carry
      // @NonNull.
      return new WalletEarmarkBillDetailActivityBinding((LinearLayout) rootView, ivIcon, llOrder,
          rlRedBag, topBar, tvAccountId, tvAccountIdShow, tvAccountName, tvAccountNameShow,
          tvAccountTime, tvAccountTimeShow, tvAmount, tvBusinessName, tvOrderId, tvOrderIdShow,
          tvRedBagDetail, tvRedBagShow);
    }
    // Reached only by a break; with rl_red_bag absent, the third lookup, the remaining 13 are
    // skipped and the message ends in a name like package:id/rl_red_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
