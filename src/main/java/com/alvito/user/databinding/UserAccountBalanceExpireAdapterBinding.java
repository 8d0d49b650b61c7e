/*
 * Binds the user_account_balance_expire_adapter layout, a LinearLayout root holding a unit icon
 * and two text views. Both inflate overloads build the view tree and end in bind, and bind can
 * also take an already inflated root; the resulting instance exposes the three children as final
 * fields.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

public final class UserAccountBalanceExpireAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final TextView tvExpireAmt;

  @NonNull
  public final TextView tvTime;

  private UserAccountBalanceExpireAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnit, @NonNull TextView tvExpireAmt, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivUnit = ivUnit;
    this.tvExpireAmt = tvExpireAmt;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceExpireAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceExpireAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below, so
    // attachToParent set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.user_account_balance_expire_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceExpireAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed; e.g. a missing tv_expire_amt stops the search before tv_time is tried.
    missingId: {
      id = R.id.iv_unit;
      ImageView ivUnit = rootView.findViewById(id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.tv_expire_amt;
      TextView tvExpireAmt = rootView.findViewById(id);
      if (tvExpireAmt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserAccountBalanceExpireAdapterBinding((LinearLayout) rootView, ivUnit,
          tvExpireAmt, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
