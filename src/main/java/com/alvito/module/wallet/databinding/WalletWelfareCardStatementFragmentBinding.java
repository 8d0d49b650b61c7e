/*
 * Gives typed access to the views of wallet_welfare_card_statement_fragment: a LinearLayout root
 * with a SmartRefreshLayout, a RecyclerView, a StateLayout and an included header. The header is
 * exposed not as a View but as its own WalletBalanceSelectHeaderViewBinding, built by that class's
 * bind on the view found under select_header. bind checks the children in the order
 * refresh_layout, rv, select_header, state_layout and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletWelfareCardStatementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Nested binding for the header; the header's views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final WalletBalanceSelectHeaderViewBinding selectHeader;

  @NonNull
  public final StateLayout stateLayout;

  private WalletWelfareCardStatementFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull WalletBalanceSelectHeaderViewBinding selectHeader,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.selectHeader = selectHeader;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWelfareCardStatementFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCardStatementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.wallet_welfare_card_statement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCardStatementFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_header;
      // Only the header's root is looked up here, as a plain View; its children are resolved by
      // the nested bind below.
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      // The nested bind runs before the state_layout lookup, so anything it throws propagates from
      // here before state_layout is checked.
      WalletBalanceSelectHeaderViewBinding binding_selectHeader = WalletBalanceSelectHeaderViewBinding.bind(selectHeader);

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new WalletWelfareCardStatementFragmentBinding((LinearLayout) rootView, refreshLayout,
          rv, binding_selectHeader, stateLayout);
    }
    // Reached only through a break; id then holds the first id that had no view, converted to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
