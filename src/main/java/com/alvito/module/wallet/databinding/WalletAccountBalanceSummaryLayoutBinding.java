/*
 * Gives typed access to the views of the wallet_account_balance_summary_layout block, whose root
 * is a RoundLinearLayout. The block is used standalone through inflate or as an included part of
 * the balance activity layout through bind. bind walks sixteen fields in a fixed order: fifteen
 * are found among the root's descendants and one is the root itself. The result is a holder of
 * non-null references. Any missing child stops the walk and throws a NullPointerException naming
 * that child's id, so the caller never gets a holder with gaps.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class WalletAccountBalanceSummaryLayoutBinding implements ViewBinding {
  /**
   * The RoundLinearLayout that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivAccountExtend;

  @NonNull
  public final ImageView ivHaveWarming;

  @NonNull
  public final ImageView ivWarming;

  @NonNull
  public final RelativeLayout llChildAccount;

  @NonNull
  public final RelativeLayout llUseScope;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RoundLinearLayout llWalletBalance;

  @NonNull
  public final RelativeLayout rlExpireAmt;

  /**
   * A nested list inside the summary; bind only locates it and leaves its adapter and layout
   * manager unset.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvBalanceAmt;

  @NonNull
  public final TextView tvBalanceName;

  @NonNull
  public final TextView tvBalanceOfAccount;

  @NonNull
  public final TextView tvExpireAmt;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final RoundTextView tvGoUse;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View tvLine;

  /**
   * A third-party expandable text view. The layout must declare this id with that exact class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvUseDes;

  private WalletAccountBalanceSummaryLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivAccountExtend, @NonNull ImageView ivHaveWarming,
      @NonNull ImageView ivWarming, @NonNull RelativeLayout llChildAccount,
      @NonNull RelativeLayout llUseScope, @NonNull RoundLinearLayout llWalletBalance,
      @NonNull RelativeLayout rlExpireAmt, @NonNull RecyclerView rvAccount,
      @NonNull TextView tvBalanceAmt, @NonNull TextView tvBalanceName,
      @NonNull TextView tvBalanceOfAccount, @NonNull TextView tvExpireAmt,
      @NonNull TextView tvFrozenAmt, @NonNull RoundTextView tvGoUse, @NonNull View tvLine,
      @NonNull ExpandableTextView tvUseDes) {
    this.rootView = rootView;
    this.ivAccountExtend = ivAccountExtend;
    this.ivHaveWarming = ivHaveWarming;
    this.ivWarming = ivWarming;
    this.llChildAccount = llChildAccount;
    this.llUseScope = llUseScope;
    this.llWalletBalance = llWalletBalance;
    this.rlExpireAmt = rlExpireAmt;
    this.rvAccount = rvAccount;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceOfAccount = tvBalanceOfAccount;
    this.tvExpireAmt = tvExpireAmt;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvGoUse = tvGoUse;
    this.tvLine = tvLine;
    this.tvUseDes = tvUseDes;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountBalanceSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountBalanceSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.wallet_account_balance_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountBalanceSummaryLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Fifteen lookups run in declaration order. The first null breaks out with id set to that
    // view's id; if iv_warming and tv_go_use are both missing, only iv_warming is reported.
    missingId: {
      id = R.id.iv_account_extend;
      ImageView ivAccountExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountExtend == null) {
        break missingId;
      }

      id = R.id.iv_have_warming;
      ImageView ivHaveWarming = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveWarming == null) {
        break missingId;
      }

      id = R.id.iv_warming;
      ImageView ivWarming = ViewBindings.findChildViewById(rootView, id);
      if (ivWarming == null) {
        break missingId;
      }

      id = R.id.ll_child_account;
      // The lookup casts to the expected type, so an id that exists but has a different class
      // raises ClassCastException instead of the missing-view exception.
      RelativeLayout llChildAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChildAccount == null) {
        break missingId;
      }

      id = R.id.ll_use_scope;
      RelativeLayout llUseScope = ViewBindings.findChildViewById(rootView, id);
      if (llUseScope == null) {
        break missingId;
      }

      // The root is taken by cast partway through the sequence, because findChildViewById looks
      // only below rootView. This step is where a root that is not a RoundLinearLayout fails,
      // after the first five lookups have already passed.
      RoundLinearLayout llWalletBalance = (RoundLinearLayout) rootView;

      id = R.id.rl_expire_amt;
      RelativeLayout rlExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlExpireAmt == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_balance_amt;
      TextView tvBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_balance_name;
      TextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceName == null) {
        break missingId;
      }

      id = R.id.tv_balance_of_account;
      TextView tvBalanceOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceOfAccount == null) {
        break missingId;
      }

      id = R.id.tv_expire_amt;
      TextView tvExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAmt == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amt;
      TextView tvFrozenAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmt == null) {
        break missingId;
      }

      id = R.id.tv_go_use;
      // RoundTextView comes from a third-party rounded-corner library, and the layout must use
      // that class for tv_go_use.
      RoundTextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUse == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_use_des;
      ExpandableTextView tvUseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDes == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is passed twice: as rootView and
      // again as llWalletBalance.
      return new WalletAccountBalanceSummaryLayoutBinding((RoundLinearLayout) rootView,
          ivAccountExtend, ivHaveWarming, ivWarming, llChildAccount, llUseScope,
          llWalletBalance, rlExpireAmt, rvAccount, tvBalanceAmt, tvBalanceName,
          tvBalanceOfAccount, tvExpireAmt, tvFrozenAmt, tvGoUse, tvLine, tvUseDes);
    }
    // getResourceName resolves the int id to its package:type/name string so the failure
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
