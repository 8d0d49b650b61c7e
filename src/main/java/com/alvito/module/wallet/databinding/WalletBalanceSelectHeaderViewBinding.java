/*
 * Binds the balance selection header: a LinearLayout root holding an income selector text and a
 * month selector text. inflate builds the tree, optionally adds it to a parent, and hands the root
 * to bind. bind resolves the income view first and then the month view, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class WalletBalanceSelectHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child; bind fails before construction if it is absent.
   */
  @NonNull
  public final TextView tvSelectIncome;

  @NonNull
  public final TextView tvSelectMonth;

  private WalletBalanceSelectHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectIncome, @NonNull TextView tvSelectMonth) {
    this.rootView = rootView;
    this.tvSelectIncome = tvSelectIncome;
    this.tvSelectMonth = tvSelectMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBalanceSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards so that bind
    // receives the header root rather than the parent.
    View root = inflater.inflate(R.layout.wallet_balance_select_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBalanceSelectHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is income then month, so if both are missing the error names tv_select_income.
    missingId: {
      id = R.id.tv_select_income;
      TextView tvSelectIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIncome == null) {
        break missingId;
      }

      id = R.id.tv_select_month;
      TextView tvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      return new WalletBalanceSelectHeaderViewBinding((LinearLayout) rootView, tvSelectIncome,
          tvSelectMonth);
    }
    // Only reached through a break, which leaves id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
