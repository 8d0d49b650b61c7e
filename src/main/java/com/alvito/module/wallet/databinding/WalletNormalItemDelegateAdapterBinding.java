/*
 * Binds the list-row layout rooted at a RoundRelativeLayout, exposing an arrow image and two text
 * views. Each inflate path ends in bind, which verifies iv_arrow, tv_amt and tv_name in that order
 * and throws on the first one absent.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class WalletNormalItemDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvName;

  private WalletNormalItemDelegateAdapterBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvAmt, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAmt = tvAmt;
    this.tvName = tvName;
  }

  /**
   * Returns the RoundRelativeLayout type rather than View, so callers get the root's class without
   * casting. This narrows the return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNormalItemDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletNormalItemDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split: the root is inflated detached, optionally added to
    // parent, and only then bound.
    View root = inflater.inflate(R.layout.wallet_normal_item_delegate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNormalItemDelegateAdapterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Any lookup here may return null. For example, if the inflated layout lacks tv_amt, id is
    // R.id.tv_amt at the break and the error names it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root view is a RoundRelativeLayout.
      return new WalletNormalItemDelegateAdapterBinding((RoundRelativeLayout) rootView, ivArrow,
          tvAmt, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
