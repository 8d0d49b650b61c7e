/*
 * Binds the user_balance_select_header_view layout: a LinearLayout root holding two required
 * TextViews, tv_select_income and tv_select_month. inflate creates the tree and bind collects both
 * views into a holder with fixed references. If either view is absent, bind throws a
 * NullPointerException with the first missing ID instead of returning a partial binding.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserBalanceSelectHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectIncome;

  @NonNull
  public final TextView tvSelectMonth;

  private UserBalanceSelectHeaderViewBinding(@NonNull LinearLayout rootView,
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
  public static UserBalanceSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and not attached, so the caller must add the root to a
    // container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBalanceSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only to build the root's layout params. The explicit
    // addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.user_balance_select_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBalanceSelectHeaderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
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

      // Both TextViews have been found at this point, and the cast requires the root to be a
      // LinearLayout.
      return new UserBalanceSelectHeaderViewBinding((LinearLayout) rootView, tvSelectIncome,
          tvSelectMonth);
    }
    // Because the lookups run in order, a layout that lacks both IDs is reported as missing
    // tv_select_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
