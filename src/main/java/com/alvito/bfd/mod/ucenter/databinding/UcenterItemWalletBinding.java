/*
 * Binds the three text views of the ucenter_item_wallet layout to typed fields under a
 * ConstraintLayout root. Both inflate overloads create the root and pass it to bind. bind looks up
 * each child by id and builds the binding only when all three are found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;

public final class UcenterItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountTotalExpiring;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTips;

  private UcenterItemWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountTotalExpiring, @NonNull TextView tvBalance,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvAccountTotalExpiring = tvAccountTotalExpiring;
    this.tvBalance = tvBalance;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and parent only supplies layout parameters.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterItemWalletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_account_total_expiring, tv_balance, tv_tips. The first null
    // breaks out with id still set to that view, so an absent tv_balance gives a message ending in
    // id/tv_balance.
    missingId: {
      id = R.id.tv_account_total_expiring;
      TextView tvAccountTotalExpiring = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTotalExpiring == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all three children were found; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new UcenterItemWalletBinding((ConstraintLayout) rootView, tvAccountTotalExpiring,
          tvBalance, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
