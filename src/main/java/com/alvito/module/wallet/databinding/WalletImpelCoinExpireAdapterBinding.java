/*
 * Binds a list-item layout with a LinearLayout root to two text views, found by the ids
 * tv_expire_amt and tv_time. Both inflate overloads end in bind. That method returns a holder with
 * both fields non-null or throws a NullPointerException naming the first id not found.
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

public final class WalletImpelCoinExpireAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpireAmt;

  @NonNull
  public final TextView tvTime;

  private WalletImpelCoinExpireAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpireAmt, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvExpireAmt = tvExpireAmt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletImpelCoinExpireAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params generated from a container. The
    // three-argument form, with attachToParent false, supplies those params without attaching the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletImpelCoinExpireAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_impel_coin_expire_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletImpelCoinExpireAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_expire_amt is checked before tv_time, so if both are missing the message names
      // tv_expire_amt.
      id = R.id.tv_expire_amt;
      TextView tvExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAmt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new WalletImpelCoinExpireAdapterBinding((LinearLayout) rootView, tvExpireAmt, tvTime);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
