/*
 * Wraps the inflated account-detail row and keeps direct references to its icon, name,
 * partial-availability time and price views, so callers do not repeat id lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind can also be called on its own
 * with a root that is already inflated. It resolves each child by id in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. The root must be an
 * EasyRelativeLayout, or the cast in bind fails.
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

public final class WalletAccountDetailItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartiallyAvailableTime;

  @NonNull
  public final TextView tvPrice;

  private WalletAccountDetailItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvPartiallyAvailableTime, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPartiallyAvailableTime = tvPartiallyAvailableTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout's own root rather than the
    // parent, and bind gets the view it expects. The parent still supplies layout params.
    // Attaching is done by the addView below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.wallet_account_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id names the first view that
    // was not found, and later ids are never checked.
    missingId: {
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

      id = R.id.tv_partially_available_time;
      TextView tvPartiallyAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyAvailableTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new WalletAccountDetailItemBinding((EasyRelativeLayout) rootView, ivIcon, tvName,
          tvPartiallyAvailableTime, tvPrice);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message, for
    // example the tv_price entry of this module's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
