/*
 * Gives typed access to the views of wallet_welfare_coupin_channel_fragment, whose root is a
 * StateLayout wrapping a SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands
 * the root to bind, which looks up refresh_layout and then rv. bind throws a NullPointerException
 * that names the first one missing, so a returned binding has every field set.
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
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletWelfareCoupinChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView and getRoot(). bind takes it from a cast of the root rather than from
   * a lookup, so it is never the view reported as missing.
   */
  @NonNull
  public final StateLayout stateLayout;

  private WalletWelfareCoupinChannelFragmentBinding(@NonNull StateLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWelfareCoupinChannelFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCoupinChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the StateLayout root for bind, not the parent.
    View root = inflater.inflate(R.layout.wallet_welfare_coupin_channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCoupinChannelFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup so a break leaves it on the failed view; a missing
    // refresh_layout stops the block before rv is searched.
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

      // findChildViewById does not match the root itself, so the state layout is taken from
      // rootView directly; the cast throws ClassCastException if the root is another type.
      StateLayout stateLayout = (StateLayout) rootView;

      return new WalletWelfareCoupinChannelFragmentBinding((StateLayout) rootView, refreshLayout,
          rv, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
