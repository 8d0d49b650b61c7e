/*
 * Binds a layout whose root is itself the only view of interest, an EasyTextView, so bind does no
 * child lookups and has no missing-id path.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyTextView;

public final class WalletAvailableCategoryItemBinding implements ViewBinding {
  @NonNull
  private final EasyTextView rootView;

  /**
   * Refers to the same EasyTextView instance as rootView.
   */
  @NonNull
  public final EasyTextView tvCategoty;

  private WalletAvailableCategoryItemBinding(@NonNull EasyTextView rootView,
      @NonNull EasyTextView tvCategoty) {
    this.rootView = rootView;
    this.tvCategoty = tvCategoty;
  }

  @Override
  @NonNull
  public EasyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAvailableCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAvailableCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_available_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAvailableCategoryItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields and fail only later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here rather than a missing-id error.
    EasyTextView tvCategoty = (EasyTextView) rootView;

    return new WalletAvailableCategoryItemBinding((EasyTextView) rootView, tvCategoty);
  }
}
