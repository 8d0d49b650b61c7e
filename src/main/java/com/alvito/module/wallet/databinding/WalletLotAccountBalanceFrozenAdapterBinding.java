/*
 * Binds the wallet_lot_account_balance_frozen_adapter layout to the same four view fields, with
 * the same types and ids, as WalletLotAccountBalanceAdapterBinding, but inflates a different
 * layout resource. inflate always passes through bind, which requires tv_amt, tv_expire,
 * tv_frozen_amt and tv_name under a LinearLayout root and throws on the first one not found.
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

public final class WalletLotAccountBalanceFrozenAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final RoundTextView tvExpire;

  /**
   * Uses the same id as the non-frozen binding; each binding searches only within its own root, so
   * the shared ids do not collide.
   */
  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final TextView tvName;

  private WalletLotAccountBalanceFrozenAdapterBinding(@NonNull LinearLayout rootView,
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
  public static WalletLotAccountBalanceFrozenAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the non-frozen binding's inflate; attaching works the
    // same way, including the NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wallet_lot_account_balance_frozen_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLotAccountBalanceFrozenAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if tv_amt is missing, the error names tv_amt and none of the
    // other three ids is checked.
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

      // Reached only when all four lookups succeed; the LinearLayout cast is the last step that
      // can fail.
      return new WalletLotAccountBalanceFrozenAdapterBinding((LinearLayout) rootView, tvAmt,
          tvExpire, tvFrozenAmt, tvName);
    }
    // Calls getResourceName on the id kept from the failed lookup to get its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
