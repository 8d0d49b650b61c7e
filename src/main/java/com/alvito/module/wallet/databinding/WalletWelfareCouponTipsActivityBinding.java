/*
 * Gives typed access to the wallet_welfare_coupon_tips_activity layout, a ConstraintLayout root
 * with an XTopToolBar and four TextViews. inflate builds the tree and forwards its root to bind.
 * bind resolves each child ID in turn and constructs the binding only when all five are present.
 * Otherwise it throws with the resource name of the first absent one, and the fields never change
 * after construction.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;

public final class WalletWelfareCouponTipsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * Private, so bind is the only way to get an instance; it stores the views exactly as given,
   * without checks.
   */
  private WalletWelfareCouponTipsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTopToolBar toolbar, @NonNull TextView tvTips, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletWelfareCouponTipsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout_ attributes yield no layout params until it
    // is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCouponTipsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned instead of the parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.wallet_welfare_coupon_tips_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCouponTipsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // toolbar is checked first, so a layout missing both toolbar and tv_tips reports toolbar.
      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root passed to bind must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new WalletWelfareCouponTipsActivityBinding((ConstraintLayout) rootView, toolbar, tvTips,
          tvTips1, tvTips2, tvTips3);
    }
    // getResourceName turns the ID of the first missing view into its full resource name, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
