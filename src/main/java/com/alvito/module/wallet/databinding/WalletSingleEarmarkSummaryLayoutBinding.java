/*
 * Binds the views of the wallet_single_earmark_summary_layout resource to typed final fields, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds eleven required children by ID and builds the holder through the
 * private constructor only when all of them are present. A missing child stops binding with a
 * NullPointerException that names its resource, and the root must be a RoundRelativeLayout for the
 * cast to succeed. Instances share no state, and each call yields a fresh holder for one view
 * tree.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class WalletSingleEarmarkSummaryLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RoundRelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivHaveWarming;

  @NonNull
  public final ImageView ivUseScope;

  @NonNull
  public final LinearLayout llUseScope;

  @NonNull
  public final RelativeLayout rlExpireAmt;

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

  /**
   * Declared as a plain View, so the layout may use any view class under this ID without bind
   * failing on its type.
   */
  @NonNull
  public final View tvLine;

  /**
   * Typed as the library's ExpandableTextView, so bind throws a ClassCastException if the element
   * under this ID is of another class.
   */
  @NonNull
  public final ExpandableTextView tvUseDes;

  /**
   * Private, so instances come only from bind after every child has been found; that is why each
   * field can be final and non-null.
   */
  private WalletSingleEarmarkSummaryLayoutBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivHaveWarming, @NonNull ImageView ivUseScope,
      @NonNull LinearLayout llUseScope, @NonNull RelativeLayout rlExpireAmt,
      @NonNull TextView tvBalanceAmt, @NonNull TextView tvBalanceName,
      @NonNull TextView tvBalanceOfAccount, @NonNull TextView tvExpireAmt,
      @NonNull TextView tvFrozenAmt, @NonNull View tvLine, @NonNull ExpandableTextView tvUseDes) {
    this.rootView = rootView;
    this.ivHaveWarming = ivHaveWarming;
    this.ivUseScope = ivUseScope;
    this.llUseScope = llUseScope;
    this.rlExpireAmt = rlExpireAmt;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceOfAccount = tvBalanceOfAccount;
    this.tvExpireAmt = tvExpireAmt;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvLine = tvLine;
    this.tvUseDes = tvUseDes;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSingleEarmarkSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSingleEarmarkSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters, and inflation itself never attaches;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.wallet_single_earmark_summary_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static WalletSingleEarmarkSummaryLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Children are searched in this fixed order, so if both iv_have_warming and iv_use_scope
      // were absent, only iv_have_warming would be reported.
      id = R.id.iv_have_warming;
      ImageView ivHaveWarming = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveWarming == null) {
        break missingId;
      }

      id = R.id.iv_use_scope;
      ImageView ivUseScope = ViewBindings.findChildViewById(rootView, id);
      if (ivUseScope == null) {
        break missingId;
      }

      id = R.id.ll_use_scope;
      LinearLayout llUseScope = ViewBindings.findChildViewById(rootView, id);
      if (llUseScope == null) {
        break missingId;
      }

      id = R.id.rl_expire_amt;
      RelativeLayout rlExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlExpireAmt == null) {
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

      // The cast assumes the layout's top element is a RoundRelativeLayout; any other root type
      // throws a ClassCastException here instead of the missing-view error.
      return new WalletSingleEarmarkSummaryLayoutBinding((RoundRelativeLayout) rootView,
          ivHaveWarming, ivUseScope, llUseScope, rlExpireAmt, tvBalanceAmt, tvBalanceName,
          tvBalanceOfAccount, tvExpireAmt, tvFrozenAmt, tvLine, tvUseDes);
    }
    // Reached only through a break, with id still holding the lookup that returned null, so the
    // message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
