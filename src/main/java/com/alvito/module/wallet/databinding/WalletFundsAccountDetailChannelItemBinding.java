/*
 * Gives typed access to the detail channel item layout, rooted in an EasyRelativeLayout. inflate
 * builds the views and passes the root to bind, which finds an image view and two text views by ID
 * in a fixed order and returns them in one binding. If any of the three is missing, bind throws a
 * NullPointerException naming the first one not found.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyRelativeLayout;

/**
 * Instances exist only through bind, since the constructor is private, and all fields are fixed at
 * creation.
 */
public final class WalletFundsAccountDetailChannelItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartiallyAvailable;

  private WalletFundsAccountDetailChannelItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvPartiallyAvailable) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPartiallyAvailable = tvPartiallyAvailable;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root stays detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static WalletFundsAccountDetailChannelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFundsAccountDetailChannelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false means only the
    // addView below attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_funds_account_detail_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFundsAccountDetailChannelItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The order of these checks decides which ID the error names when more than one view is
      // missing.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_partially_available;
      TextView tvPartiallyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyAvailable == null) {
        break missingId;
      }

      // The EasyRelativeLayout cast runs only after all three lookups succeed, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new WalletFundsAccountDetailChannelItemBinding((EasyRelativeLayout) rootView, ivIcon,
          tvName, tvPartiallyAvailable);
    }
    // id still holds the failed lookup, for example R.id.tv_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
