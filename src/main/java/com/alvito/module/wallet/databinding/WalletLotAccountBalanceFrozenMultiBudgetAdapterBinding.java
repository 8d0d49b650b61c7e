/*
 * Binds the wallet_lot_account_balance_frozen_multi_budget_adapter layout to final fields. The
 * layout is a LinearLayout root holding an arrow ImageView, a nested RecyclerView, two TextViews
 * and a plain View. Callers inflate it or bind an existing tree. bind checks five ids in order and
 * either constructs the binding or throws, naming the first absent id. Nothing here configures the
 * RecyclerView; the binding only locates it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;

public final class WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBudgetArrow;

  /**
   * A RecyclerView shows nothing until it has both a layout manager and an adapter, so whoever
   * uses this binding has to set them.
   */
  @NonNull
  public final RecyclerView rvMultiBudgetItem;

  @NonNull
  public final TextView tvBudgetGoToUse;

  @NonNull
  public final TextView tvBudgetShowName;

  /**
   * Typed as plain View, so any widget class works under view_line; this is the only lookup here
   * that cannot fail with ClassCastException.
   */
  @NonNull
  public final View viewLine;

  private WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBudgetArrow, @NonNull RecyclerView rvMultiBudgetItem,
      @NonNull TextView tvBudgetGoToUse, @NonNull TextView tvBudgetShowName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBudgetArrow = ivBudgetArrow;
    this.rvMultiBudgetItem = rvMultiBudgetItem;
    this.tvBudgetGoToUse = tvBudgetGoToUse;
    this.tvBudgetShowName = tvBudgetShowName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params for the root; any attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.wallet_lot_account_balance_frozen_multi_budget_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_budget_arrow, rv_multi_budget_item, tv_budget_go_to_use,
    // tv_budget_show_name, view_line; each break leaves id at the id just tried.
    missingId: {
      id = R.id.iv_budget_arrow;
      ImageView ivBudgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetArrow == null) {
        break missingId;
      }

      id = R.id.rv_multi_budget_item;
      RecyclerView rvMultiBudgetItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiBudgetItem == null) {
        break missingId;
      }

      id = R.id.tv_budget_go_to_use;
      TextView tvBudgetGoToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetGoToUse == null) {
        break missingId;
      }

      id = R.id.tv_budget_show_name;
      TextView tvBudgetShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetShowName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All five views are non-null at this point; the cast requires the inflated root to be a
      // LinearLayout.
      return new WalletLotAccountBalanceFrozenMultiBudgetAdapterBinding((LinearLayout) rootView,
          ivBudgetArrow, rvMultiBudgetItem, tvBudgetGoToUse, tvBudgetShowName, viewLine);
    }
    // For example, if only view_line is missing, id still equals R.id.view_line and the message
    // ends with id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
