/*
 * Gives typed access to the views of the wallet_account_balance_header_item layout, a LinearLayout
 * holding a month row. inflate loads the layout and delegates to bind. bind finds the month
 * container and its text view by id, in that order, and returns them with the root. A missing view
 * throws a NullPointerException naming the first absent id.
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

public final class WalletAccountBalanceHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvMonth;

  private WalletAccountBalanceHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout llMonth,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.llMonth = llMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountBalanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountBalanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view stays detached after inflation and is added by addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_account_balance_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountBalanceHeaderItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The root is cast instead of looked up, since findChildViewById searches only descendants.
      // A non-LinearLayout root fails here with ClassCastException.
      LinearLayout headerContainer = (LinearLayout) rootView;

      // ll_month is searched as a LinearLayout, so the layout must declare it with that type or a
      // subclass.
      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new WalletAccountBalanceHeaderItemBinding((LinearLayout) rootView, headerContainer,
          llMonth, tvMonth);
    }
    // id still holds the value of the lookup that broke out, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
