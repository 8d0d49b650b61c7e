/*
 * Binds the user_account_balance_detail_activity layout but exposes no child views. Only its
 * ConstraintLayout root is kept, so the class just inflates the layout and returns that root.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

public final class UserAccountBalanceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UserAccountBalanceDetailActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_account_balance_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceDetailActivityBinding bind(@NonNull View rootView) {
    // This null check is the whole validation, since no children are looked up. A root of the
    // wrong type is caught only by the cast below, as ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserAccountBalanceDetailActivityBinding((ConstraintLayout) rootView);
  }
}
