/*
 * Binds a fragment layout with a LinearLayout root to its refresh layout, RecyclerView and state
 * layout, plus an included header wrapped in its own WalletBalanceSelectHeaderViewBinding. Both
 * inflate overloads end in bind. That method either returns a fully populated holder or throws a
 * NullPointerException naming the first missing id.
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

public final class WalletFundsAccountParticularsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the nested binding rather than a raw view, so the header's children are reached through
   * that binding's fields.
   */
  @NonNull
  public final WalletBalanceSelectHeaderViewBinding selectHeader;

  @NonNull
  public final StateLayout stateLayout;

  private WalletFundsAccountParticularsFragmentBinding(@NonNull LinearLayout rootView,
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
  public static WalletFundsAccountParticularsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFundsAccountParticularsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is done explicitly afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_funds_account_particulars_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFundsAccountParticularsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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
      // Looked up as a plain View; this check only proves that the include's root exists.
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      // Binding the included layout can throw its own missing-view exception for a child inside
      // the header. That exception bypasses this block, so its message names the header's child,
      // not select_header.
      WalletBalanceSelectHeaderViewBinding binding_selectHeader = WalletBalanceSelectHeaderViewBinding.bind(selectHeader);

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WalletFundsAccountParticularsFragmentBinding((LinearLayout) rootView, refreshLayout,
          rv, binding_selectHeader, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
