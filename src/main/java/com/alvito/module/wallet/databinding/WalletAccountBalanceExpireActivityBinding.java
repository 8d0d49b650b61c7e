/*
 * Gives typed access to the views of the wallet_account_balance_expire_activity layout, whose root
 * is a LinearLayout. inflate loads the layout and delegates to bind. bind finds the list and the
 * text view by id and returns them with the root. If either is absent, it throws a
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;

public final class WalletAccountBalanceExpireActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root to fill it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWillExpire;

  private WalletAccountBalanceExpireActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rv, @NonNull TextView tvWillExpire) {
    this.rootView = rootView;
    this.container = container;
    this.rv = rv;
    this.tvWillExpire = tvWillExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountBalanceExpireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountBalanceExpireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by addView only on request; a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.wallet_account_balance_expire_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountBalanceExpireActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched for, since findChildViewById skips rootView itself.
      // A non-LinearLayout root fails here.
      LinearLayout container = (LinearLayout) rootView;

      // rv is checked before tvWillExpire. If both are missing, only rv is reported.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_will_expire;
      TextView tvWillExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpire == null) {
        break missingId;
      }

      return new WalletAccountBalanceExpireActivityBinding((LinearLayout) rootView, container, rv,
          tvWillExpire);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
