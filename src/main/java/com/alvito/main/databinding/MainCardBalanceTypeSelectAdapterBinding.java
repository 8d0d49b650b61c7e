/*
 * Wraps the main_card_balance_type_select_adapter layout and exposes three child views, an
 * ImageView and two TextViews, as final fields. inflate builds the tree and may attach it, then
 * passes the root to bind. bind resolves the three ids in order and throws on the first missing
 * one. The root must be a RoundRelativeLayout.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class MainCardBalanceTypeSelectAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvHaveAmount;

  /**
   * Private; only bind creates instances, after all three lookups have succeeded.
   */
  private MainCardBalanceTypeSelectAdapterBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivUnitIcon, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvHaveAmount) {
    this.rootView = rootView;
    this.ivUnitIcon = ivUnitIcon;
    this.tvAmountUnit = tvAmountUnit;
    this.tvHaveAmount = tvHaveAmount;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardBalanceTypeSelectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardBalanceTypeSelectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching happens below so bind still
    // receives the root.
    View root = inflater.inflate(R.layout.main_card_balance_type_select_adapter, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardBalanceTypeSelectAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_unit_icon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_have_amount;
      TextView tvHaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundRelativeLayout.
      return new MainCardBalanceTypeSelectAdapterBinding((RoundRelativeLayout) rootView, ivUnitIcon,
          tvAmountUnit, tvHaveAmount);
    }
    // With iv_unit_icon present but tv_amount_unit and tv_have_amount both missing, the message
    // names tv_amount_unit, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
