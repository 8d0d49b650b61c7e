/*
 * Binds a rounded balance card whose root holds a container with an amount text and a name text,
 * an expand icon, a nested LinearLayout and a RecyclerView. Both inflate overloads defer to bind,
 * which looks up the six children in order and stops at the first one that is missing. The
 * RecyclerView is found but not set up here, so whoever uses the binding must give it a layout
 * manager and an adapter before it shows any rows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class WalletIndexAccBalanceDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RelativeLayout balanceAmtContainer;

  @NonNull
  public final ImageView ivAccountExtend;

  @NonNull
  public final LinearLayout llChildAccount;

  /**
   * Only a reference; no layout manager, adapter or decoration is attached by this class.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvBalanceAmt;

  @NonNull
  public final TextView tvBalanceName;

  private WalletIndexAccBalanceDelegateAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RelativeLayout balanceAmtContainer, @NonNull ImageView ivAccountExtend,
      @NonNull LinearLayout llChildAccount, @NonNull RecyclerView rvAccount,
      @NonNull TextView tvBalanceAmt, @NonNull TextView tvBalanceName) {
    this.rootView = rootView;
    this.balanceAmtContainer = balanceAmtContainer;
    this.ivAccountExtend = ivAccountExtend;
    this.llChildAccount = llChildAccount;
    this.rvAccount = rvAccount;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvBalanceName = tvBalanceName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIndexAccBalanceDelegateAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The new view is detached and has no parent layout parameters; the caller decides where to
    // add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIndexAccBalanceDelegateAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the card root. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.wallet_index_acc_balance_delegate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIndexAccBalanceDelegateAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the failed lookup. For
    // example, if rv_account alone is missing, the first three steps pass and the message names
    // rv_account.
    missingId: {
      id = R.id.balance_amt_container;
      RelativeLayout balanceAmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmtContainer == null) {
        break missingId;
      }

      id = R.id.iv_account_extend;
      ImageView ivAccountExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountExtend == null) {
        break missingId;
      }

      id = R.id.ll_child_account;
      LinearLayout llChildAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChildAccount == null) {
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

      // All six lookups succeeded; the root itself must be a RoundLinearLayout, or this cast
      // throws ClassCastException.
      return new WalletIndexAccBalanceDelegateAdapterBinding((RoundLinearLayout) rootView,
          balanceAmtContainer, ivAccountExtend, llChildAccount, rvAccount, tvBalanceAmt,
          tvBalanceName);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
