/*
 * Gives typed access to the funds-account detail layout, rooted in a RelativeLayout, whose ten
 * required child views include a toolbar, a DslTabLayout, a ConsecutiveViewPager2 and several text
 * views. inflate builds the tree and passes the root to bind. bind looks up each child by ID in a
 * fixed order and returns one binding holding them all. The first lookup that returns null stops
 * bind, which then throws a NullPointerException naming that view, so callers never get a partly
 * filled binding.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;

/**
 * Once bind returns, each public field is final and refers to a view that was found, so callers
 * can use them without null checks.
 */
public final class WalletFundsAccountDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final TextView tabHasChannel;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvBalanceCount;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final TextView tvWillExpire;

  @NonNull
  public final ConsecutiveViewPager2 vp2;

  /**
   * The arguments map one-to-one onto the fields, and only bind calls this constructor.
   */
  private WalletFundsAccountDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull RelativeLayout rlAccount,
      @NonNull TextView tabHasChannel, @NonNull DslTabLayout tabLayout,
      @NonNull XTopToolBar topBar, @NonNull TextView tvBalanceCount,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvFrozenAmt,
      @NonNull TextView tvWillExpire, @NonNull ConsecutiveViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlAccount = rlAccount;
    this.tabHasChannel = tabHasChannel;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvBalanceCount = tvBalanceCount;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvWillExpire = tvWillExpire;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static WalletFundsAccountDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFundsAccountDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attaching is requested, so the addView below is
    // the only place it joins parent, which must then be non-null.
    View root = inflater.inflate(R.layout.wallet_funds_account_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate, but the root must be a RelativeLayout containing
   * all ten IDs among its descendants.
   */
  @NonNull
  public static WalletFundsAccountDetailActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The checks run in this order: if tab_layout and vp2 are both missing, the error names
      // tab_layout because it is checked first.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.tab_has_channel;
      TextView tabHasChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabHasChannel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance_count;
      TextView tvBalanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCount == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amt;
      TextView tvFrozenAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmt == null) {
        break missingId;
      }

      id = R.id.tv_will_expire;
      TextView tvWillExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpire == null) {
        break missingId;
      }

      // vp2 is the last lookup, so it is reported only when all nine earlier views were found.
      id = R.id.vp2;
      ConsecutiveViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a missing child is reported before a root of the
      // wrong type, which would throw ClassCastException here.
      return new WalletFundsAccountDetailActivityBinding((RelativeLayout) rootView, ivBg, rlAccount,
          tabHasChannel, tabLayout, topBar, tvBalanceCount, tvBalanceTitle, tvFrozenAmt,
          tvWillExpire, vp2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
