/*
 * Gives typed access to the views of wallet_welfare_coupon_activity: a LinearLayout root with an
 * ImageView, three TextViews and an EasyTextView, a DslTabLayout, a LinearLayout container and a
 * ViewPager2. inflate creates the tree and passes its root to bind, which looks up the eight
 * children in field order. The first id that yields no view stops the lookups and is reported by
 * resource name in a NullPointerException, so a returned binding has every field set.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.module.wallet.R;
import com.github.easyview.EasyTextView;

public final class WalletWelfareCouponActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final EasyTextView tvTiedCard;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private WalletWelfareCouponActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull ImageView ivBack,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvAvailable, @NonNull TextView tvExpired,
      @NonNull EasyTextView tvTiedCard, @NonNull TextView tvUsed, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvAvailable = tvAvailable;
    this.tvExpired = tvExpired;
    this.tvTiedCard = tvTiedCard;
    this.tvUsed = tvUsed;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static WalletWelfareCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind; attaching
    // happens below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_welfare_coupon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCouponActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed view. Example: if
    // tv_tied_card is missing, the five lookups from body_container through tv_expired succeed,
    // the break leaves id = R.id.tv_tied_card, and tv_used and vp are never looked up.
    missingId: {
      id = R.id.body_container;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_tied_card;
      EasyTextView tvTiedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTiedCard == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.vp;
      // findChildViewById is generic, so a view of another class under vp fails here with
      // ClassCastException, not with the missing-view message.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips it; a root that is not a
      // LinearLayout throws ClassCastException.
      return new WalletWelfareCouponActivityBinding((LinearLayout) rootView, bodyContainer, ivBack,
          tabLayout, tvAvailable, tvExpired, tvTiedCard, tvUsed, vp);
    }
    // getResourceName gives a package:type/entry string, so the message carries the id's name,
    // e.g. one ending in id/tv_tied_card, instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
