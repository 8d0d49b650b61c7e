/*
 * Binds the balance-account panel. Its EasyRelativeLayout root is also exposed as
 * easyRlBalanceAccount, alongside a recycler list, an icon, an amount text and a unit text.
 * inflate builds the tree and passes the root to bind. bind casts the root first, then looks up
 * the four children in order: list, icon, amount, unit. It throws on the first child that is
 * missing. The fields are valid only on an instance returned by inflate or bind.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;

public final class WalletBalanceAccountMultiBudgetLayoutBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  /**
   * Same instance as rootView. It is aliased by the cast in bind, not found by id.
   */
  @NonNull
  public final EasyRelativeLayout easyRlBalanceAccount;

  /**
   * Nested list inside the panel; no adapter is attached here, so the caller has to set one.
   */
  @NonNull
  public final EasyRecyclerView easyRvBalanceAccountList;

  @NonNull
  public final ImageView ivBalanceAccountIcon;

  @NonNull
  public final TextView tvBalanceAmt;

  @NonNull
  public final TextView tvUnit;

  private WalletBalanceAccountMultiBudgetLayoutBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyRelativeLayout easyRlBalanceAccount,
      @NonNull EasyRecyclerView easyRvBalanceAccountList, @NonNull ImageView ivBalanceAccountIcon,
      @NonNull TextView tvBalanceAmt, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.easyRlBalanceAccount = easyRlBalanceAccount;
    this.easyRvBalanceAccountList = easyRvBalanceAccountList;
    this.ivBalanceAccountIcon = ivBalanceAccountIcon;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceAccountMultiBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBalanceAccountMultiBudgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the panel root, which the EasyRelativeLayout
    // cast in bind requires. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.wallet_balance_account_multi_budget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBalanceAccountMultiBudgetLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when all four children exist.
    EasyRelativeLayout easyRlBalanceAccount = (EasyRelativeLayout) rootView;

    int id;
    // The order decides the message: if both the icon and the unit view are absent, only
    // iv_balance_account_icon is reported.
    missingId: {
      id = R.id.easy_rv_balance_account_list;
      EasyRecyclerView easyRvBalanceAccountList = ViewBindings.findChildViewById(rootView, id);
      if (easyRvBalanceAccountList == null) {
        break missingId;
      }

      id = R.id.iv_balance_account_icon;
      ImageView ivBalanceAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_balance_amt;
      TextView tvBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new WalletBalanceAccountMultiBudgetLayoutBinding((EasyRelativeLayout) rootView,
          easyRlBalanceAccount, easyRvBalanceAccountList, ivBalanceAccountIcon, tvBalanceAmt,
          tvUnit);
    }
    // id holds the last id assigned before the break, which is the first child found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
