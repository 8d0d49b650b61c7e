/*
 * Connects the ucenter_item_account layout, rooted in a ConstraintLayout, to two text views for an
 * account's balance and name. The inflate overloads produce the root, and bind confirms both ids,
 * balance first and then name, before building the binding.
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

public final class UcenterItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountName;

  private UcenterItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent may be null and the returned root is detached; when
    // it is true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterItemAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error names the right view. If both texts were absent,
    // only tv_account_balance would be reported, because the search stops at the first failure.
    int id;
    missingId: {
      id = R.id.tv_account_balance;
      TextView tvAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // The constructor is private, so this return is the only place an instance is created,
      // reached directly or through the inflate overloads.
      return new UcenterItemAccountBinding((ConstraintLayout) rootView, tvAccountBalance,
          tvAccountName);
    }
    // Resolves the failing id to its resource name so the exception text names the absent view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
