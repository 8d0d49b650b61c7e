/*
 * Gives typed access to the channel item layout, rooted in a RelativeLayout. inflate builds the
 * views and hands the root to bind. bind finds an image view, two text views and an EasyTextView
 * by ID in a fixed order and returns them in one binding. The first view not found ends the
 * lookups, and bind throws a NullPointerException naming that view's resource.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyTextView;

public final class WalletFundsAccountChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartiallyAvailable;

  @NonNull
  public final EasyTextView tvWalletChannelMore;

  private WalletFundsAccountChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvPartiallyAvailable, @NonNull EasyTextView tvWalletChannelMore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPartiallyAvailable = tvPartiallyAvailable;
    this.tvWalletChannelMore = tvWalletChannelMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from a container and stays detached.
   */
  @NonNull
  public static WalletFundsAccountChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFundsAccountChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater build the root's layout params from
    // the container without adding it twice.
    View root = inflater.inflate(R.layout.wallet_funds_account_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFundsAccountChannelItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The lookups run in this order, which decides the ID reported when several views are
      // missing at once.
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

      id = R.id.tv_wallet_channel_more;
      EasyTextView tvWalletChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChannelMore == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new WalletFundsAccountChannelItemBinding((RelativeLayout) rootView, ivIcon, tvName,
          tvPartiallyAvailable, tvWalletChannelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
