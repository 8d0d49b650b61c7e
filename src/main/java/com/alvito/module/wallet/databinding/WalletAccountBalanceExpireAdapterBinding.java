/*
 * Gives typed access to a row of the wallet_account_balance_expire_adapter layout, whose root is a
 * LinearLayout. inflate loads the layout and passes it to bind. bind requires two text views,
 * checked in order, and returns them together with the root. If either is absent, it throws a
 * NullPointerException naming the first missing id.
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

public final class WalletAccountBalanceExpireAdapterBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root has no public alias field and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpireAmt;

  @NonNull
  public final TextView tvTime;

  private WalletAccountBalanceExpireAdapterBinding(@NonNull LinearLayout rootView,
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
  public static WalletAccountBalanceExpireAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountBalanceExpireAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent supplies only layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.wallet_account_balance_expire_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountBalanceExpireAdapterBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // tv_expire_amt is looked up first, so it is the one named when both views are missing.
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

      // The root cast happens only after both lookups succeed. A root of another type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new WalletAccountBalanceExpireAdapterBinding((LinearLayout) rootView, tvExpireAmt,
          tvTime);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
