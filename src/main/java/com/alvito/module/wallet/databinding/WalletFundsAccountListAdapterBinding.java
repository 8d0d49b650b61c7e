/*
 * Binds a list-item layout whose root is an EasyLinearLayout to typed references for its ten named
 * child views: a divider view, a relative container, a nested RecyclerView and several text views.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * view to bind. Both paths end in bind, which looks up every child by id and builds the holder. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, so a
 * returned instance has every field non-null.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class WalletFundsAccountListAdapterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view the layout was inflated or bound
   * from.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlAllChannelContainer;

  @NonNull
  public final RecyclerView rvPartiallyAvailable;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalanceNumber;

  @NonNull
  public final EasyTextView tvChannelTips;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final EasyTextView tvGoUse;

  @NonNull
  public final EasyTextView tvWillExpire;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private WalletFundsAccountListAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull View line1, @NonNull RelativeLayout rlAllChannelContainer,
      @NonNull RecyclerView rvPartiallyAvailable, @NonNull TextView tvAccountName,
      @NonNull TextView tvBalanceNumber, @NonNull EasyTextView tvChannelTips,
      @NonNull TextView tvExpire, @NonNull TextView tvFrozenAmt, @NonNull EasyTextView tvGoUse,
      @NonNull EasyTextView tvWillExpire) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rlAllChannelContainer = rlAllChannelContainer;
    this.rvPartiallyAvailable = rvPartiallyAvailable;
    this.tvAccountName = tvAccountName;
    this.tvBalanceNumber = tvBalanceNumber;
    this.tvChannelTips = tvChannelTips;
    this.tvExpire = tvExpire;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvGoUse = tvGoUse;
    this.tvWillExpire = tvWillExpire;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFundsAccountListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFundsAccountListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always with attach
    // false, so the returned view is the inflated root rather than the parent. Attaching happens
    // below, and when attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wallet_funds_account_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFundsAccountListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and that order decides which id the exception reports; if
      // both tv_expire and tv_go_use are absent, only tv_expire is named.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_all_channel_container;
      RelativeLayout rlAllChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAllChannelContainer == null) {
        break missingId;
      }

      id = R.id.rv_partially_available;
      RecyclerView rvPartiallyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvPartiallyAvailable == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_balance_number;
      TextView tvBalanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_channel_tips;
      EasyTextView tvChannelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTips == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amt;
      TextView tvFrozenAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmt == null) {
        break missingId;
      }

      id = R.id.tv_go_use;
      EasyTextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUse == null) {
        break missingId;
      }

      id = R.id.tv_will_expire;
      EasyTextView tvWillExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpire == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an EasyLinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new WalletFundsAccountListAdapterBinding((EasyLinearLayout) rootView, line1,
          rlAllChannelContainer, rvPartiallyAvailable, tvAccountName, tvBalanceNumber,
          tvChannelTips, tvExpire, tvFrozenAmt, tvGoUse, tvWillExpire);
    }
    // Reached only through a break, with id holding the id that was not found; getResourceName
    // turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
