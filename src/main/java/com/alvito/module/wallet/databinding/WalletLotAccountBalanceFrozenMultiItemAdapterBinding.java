/*
 * Holds typed references to the four text views of the frozen-balance list item layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing root to bind. Both routes end in bind, which looks up each child by id and
 * fails with a NullPointerException naming the first one missing. The instance keeps no state
 * beyond the root and these fields, all fixed at construction.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundTextView;

public final class WalletLotAccountBalanceFrozenMultiItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  /**
   * The layout must declare tv_expire as a RoundTextView or a subclass, otherwise the assignment
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundTextView tvExpire;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final TextView tvName;

  private WalletLotAccountBalanceFrozenMultiItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmt, @NonNull RoundTextView tvExpire, @NonNull TextView tvFrozenAmt,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvExpire = tvExpire;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiItemAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done separately below, and when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.wallet_lot_account_balance_frozen_multi_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenMultiItemAdapterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      RoundTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amt;
      TextView tvFrozenAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WalletLotAccountBalanceFrozenMultiItemAdapterBinding((LinearLayout) rootView,
          tvAmt, tvExpire, tvFrozenAmt, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
