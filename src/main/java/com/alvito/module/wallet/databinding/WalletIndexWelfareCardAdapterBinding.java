/*
 * Binds a row with a LinearLayout root that holds a rounded container and several text views, one
 * of them a RoundTextView. Callers inflate through either overload or bind a view they already
 * have, and both paths finish in bind. bind looks up six children in order and either returns a
 * fully filled instance or throws at the first missing id.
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
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class WalletIndexWelfareCardAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout llBalanceContainer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvKindName;

  @NonNull
  public final TextView tvUnit;

  /**
   * Declared as RoundTextView while the other texts are plain TextView, so the layout must use
   * that class at tv_value, or the assignment after the lookup fails.
   */
  @NonNull
  public final RoundTextView tvValue;

  private WalletIndexWelfareCardAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout llBalanceContainer, @NonNull TextView tvBalance,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvKindName, @NonNull TextView tvUnit,
      @NonNull RoundTextView tvValue) {
    this.rootView = rootView;
    this.llBalanceContainer = llBalanceContainer;
    this.tvBalance = tvBalance;
    this.tvExpiredTime = tvExpiredTime;
    this.tvKindName = tvKindName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIndexWelfareCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against a container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIndexWelfareCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.wallet_index_welfare_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIndexWelfareCardAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_balance_container;
      RoundRelativeLayout llBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContainer == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      // This id is spelled tv_kindName, in mixed case unlike the others, and must match the layout
      // exactly.
      id = R.id.tv_kindName;
      TextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      RoundTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new WalletIndexWelfareCardAdapterBinding((LinearLayout) rootView, llBalanceContainer,
          tvBalance, tvExpiredTime, tvKindName, tvUnit, tvValue);
    }
    // Reached only through a break; getResourceName turns the int id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
