/*
 * Binds one wallet_lot_account_balance_adapter layout, a LinearLayout root with four text views,
 * to final fields. inflate creates the views and delegates to bind. bind resolves tv_amt,
 * tv_expire, tv_frozen_amt and tv_name in that order and throws on the first one missing, so a
 * returned binding never has a null field.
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

public final class WalletLotAccountBalanceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  /**
   * A RoundTextView rather than a plain TextView, so the view with id tv_expire must have that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvExpire;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final TextView tvName;

  private WalletLotAccountBalanceAdapterBinding(@NonNull LinearLayout rootView,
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
  public static WalletLotAccountBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLotAccountBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it, so a caller that adds the view itself later still gets correct sizing.
    View root = inflater.inflate(R.layout.wallet_lot_account_balance_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLotAccountBalanceAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the exception below, carrying the last id assigned; if
    // tv_frozen_amt is missing, tv_name is never looked up.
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

      // The cast assumes the XML root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all four children were found.
      return new WalletLotAccountBalanceAdapterBinding((LinearLayout) rootView, tvAmt, tvExpire,
          tvFrozenAmt, tvName);
    }
    // Converts the failed numeric id into its resource name so the message identifies the view,
    // for example a name ending in id/tv_expire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
