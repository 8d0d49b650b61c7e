/*
 * Binds the three required children of the wallet_welfare_card_channel_adapter layout, whose root
 * is an EasyRelativeLayout. inflate creates the tree, adds it to the given parent when asked, and
 * passes it to bind. bind resolves the icon and the two text views in order and builds the holder
 * only when all three exist. Otherwise it throws a NullPointerException that names the first
 * missing ID.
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

public final class WalletWelfareCardChannelAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so an element under iv_icon that is not of that class throws a
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartiallyAvailable;

  private WalletWelfareCardChannelAdapterBinding(@NonNull EasyRelativeLayout rootView,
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

  @NonNull
  public static WalletWelfareCardChannelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCardChannelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root that container's
    // layout parameters without adding it.
    View root = inflater.inflate(R.layout.wallet_welfare_card_channel_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCardChannelAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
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

      id = R.id.tv_partially_available;
      TextView tvPartiallyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyAvailable == null) {
        break missingId;
      }

      // All three lookups have succeeded here, and the root must be an EasyRelativeLayout for the
      // cast to pass.
      return new WalletWelfareCardChannelAdapterBinding((EasyRelativeLayout) rootView, ivIcon,
          tvName, tvPartiallyAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
