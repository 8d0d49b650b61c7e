/*
 * Binds the month-selection popup layout: a WheelView picker, cancel and confirm text views, and a
 * title, under a LinearLayout root. inflate builds the tree and calls bind. bind checks the
 * children in order: picker, cancel, confirm, title. It throws with the resource name of the first
 * one missing, so an instance is only returned when all four are present.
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

import com.contrarywind.view.WheelView;
import com.alvito.module.wallet.R;

public final class WalletBalanceSelectMonthPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wheel picker child. Its items and listeners are not set here, so the caller has to configure
   * them.
   */
  @NonNull
  public final WheelView picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private WalletBalanceSelectMonthPopupBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView picker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceSelectMonthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBalanceSelectMonthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the popup root, which bind casts to
    // LinearLayout. A true attach flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wallet_balance_select_month_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBalanceSelectMonthPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned just before its search, so a break leaves the id of the first absent
      // view, for example tv_cancel when the picker exists but the cancel view does not.
      id = R.id.picker;
      WheelView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WalletBalanceSelectMonthPopupBinding((LinearLayout) rootView, picker, tvCancel,
          tvConfirm, tvTitle);
    }
    // getResourceName gives the package:type/entry form of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
