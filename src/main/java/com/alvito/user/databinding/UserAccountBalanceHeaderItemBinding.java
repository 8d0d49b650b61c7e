/*
 * Binds the user_account_balance_header_item layout: a LinearLayout root that also serves as
 * headerContainer, plus a LinearLayout and a TextView found by id. Both inflate overloads end in
 * bind. Because the container is the root itself, only the two child lookups can fail.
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

public final class UserAccountBalanceHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and headerContainer return one view.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvMonth;

  private UserAccountBalanceHeaderItemBinding(@NonNull LinearLayout rootView,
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
  public static UserAccountBalanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below only on request, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_account_balance_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting rootView cannot yield null and happens before id is assigned. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout headerContainer = (LinearLayout) rootView;

      // Example: if ll_month is found but tv_month is not, id is R.id.tv_month at the break,
      // llMonth is discarded, and the message names tv_month.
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

      return new UserAccountBalanceHeaderItemBinding((LinearLayout) rootView, headerContainer,
          llMonth, tvMonth);
    }
    // getResourceName gives the readable name for the message. It throws instead if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
