/*
 * Binds the wallet_item_welfare_card_header layout, whose root is a RelativeLayout, to typed
 * references for an arrow image and two text views. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the three children and either builds the holder or throws,
 * naming the first missing ID.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;

/**
 * Created only through bind, so the root and all three child fields are non-null for the life of
 * the instance.
 */
public final class WalletItemWelfareCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBudgetArrow;

  @NonNull
  public final TextView tvBudgetGoToUse;

  @NonNull
  public final TextView tvBudgetShowName;

  private WalletItemWelfareCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBudgetArrow, @NonNull TextView tvBudgetGoToUse,
      @NonNull TextView tvBudgetShowName) {
    this.rootView = rootView;
    this.ivBudgetArrow = ivBudgetArrow;
    this.tvBudgetGoToUse = tvBudgetGoToUse;
    this.tvBudgetShowName = tvBudgetShowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemWelfareCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemWelfareCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs.
    // Attaching happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item_welfare_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemWelfareCardHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Checks run in the order iv_budget_arrow, tv_budget_go_to_use, tv_budget_show_name. id keeps
    // the one being checked, so the error path reports it. If the first two are both missing, only
    // iv_budget_arrow is named.
    missingId: {
      id = R.id.iv_budget_arrow;
      ImageView ivBudgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetArrow == null) {
        break missingId;
      }

      id = R.id.tv_budget_go_to_use;
      TextView tvBudgetGoToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetGoToUse == null) {
        break missingId;
      }

      id = R.id.tv_budget_show_name;
      TextView tvBudgetShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetShowName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new WalletItemWelfareCardHeaderBinding((RelativeLayout) rootView, ivBudgetArrow,
          tvBudgetGoToUse, tvBudgetShowName);
    }
    // The resource name, not the raw integer, goes into the exception so the failing ID can be
    // read from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
