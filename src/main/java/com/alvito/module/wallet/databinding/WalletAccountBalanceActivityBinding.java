/*
 * Gives typed access to the views of the wallet_account_balance_activity layout, whose root is a
 * SmartRefreshLayout. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up each required child by id and wraps three included sub-layouts in their own
 * binding classes. It then returns a holder whose public final fields callers read. If a required
 * view is absent, bind throws a NullPointerException naming the first missing id, so a partly
 * filled binding is never returned.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletAccountBalanceActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Child binding for the summary block. Its own bind checks its views, so a gap inside that block
   * throws there before any later lookup in this class runs.
   */
  @NonNull
  public final WalletAccountBalanceSummaryLayoutBinding llSummary;

  @NonNull
  public final WalletBalanceAccountMultiBudgetLayoutBinding llSummaryBottom;

  /**
   * Same object as rootView: bind takes the root by cast instead of searching for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final WalletBalanceSelectHeaderViewBinding selectHeader;

  private WalletAccountBalanceActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull WalletAccountBalanceSummaryLayoutBinding llSummary,
      @NonNull WalletBalanceAccountMultiBudgetLayoutBinding llSummaryBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull WalletBalanceSelectHeaderViewBinding selectHeader) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.llSummaryBottom = llSummaryBottom;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.selectHeader = selectHeader;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountBalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_account_balance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountBalanceActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in a fixed order. The first null breaks out with id still holding that view's
    // id; for example, a missing rv leaves id equal to R.id.rv for the message below.
    missingId: {
      id = R.id.ll_summary;
      View llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }
      WalletAccountBalanceSummaryLayoutBinding binding_llSummary = WalletAccountBalanceSummaryLayoutBinding.bind(llSummary);

      id = R.id.ll_summary_bottom;
      View llSummaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryBottom == null) {
        break missingId;
      }
      WalletBalanceAccountMultiBudgetLayoutBinding binding_llSummaryBottom = WalletBalanceAccountMultiBudgetLayoutBinding.bind(llSummaryBottom);

      // findChildViewById searches only the root's descendants, so the root itself is taken by
      // cast. A root of any other type raises ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_header;
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      WalletBalanceSelectHeaderViewBinding binding_selectHeader = WalletBalanceSelectHeaderViewBinding.bind(selectHeader);

      return new WalletAccountBalanceActivityBinding((SmartRefreshLayout) rootView, binding_llSummary,
          binding_llSummaryBottom, refreshLayout, rv, binding_selectHeader);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception text
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
