/*
 * Binds the eight required child views of the wallet_welfare_card_activity layout, including a
 * DslTabLayout and a ViewPager2, to final fields over a LinearLayout root. Each inflate overload
 * builds the tree, adds it to a parent only on request, and calls bind. bind resolves the IDs in a
 * fixed order and returns a new holder only when every one resolves; the first that does not is
 * named in a NullPointerException. The holder only stores references and does not connect the tab
 * layout to the pager.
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

public final class WalletWelfareCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID below the root, separate from the root LinearLayout that getRoot
   * returns.
   */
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

  /**
   * Only the reference is held; this class sets no adapter or page on it.
   */
  @NonNull
  public final ViewPager2 vp;

  private WalletWelfareCardActivityBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static WalletWelfareCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the layout parameters at inflation, and adding happens through
    // addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.wallet_welfare_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCardActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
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
      // If body_container and iv_back are found but tab_layout is missing, the break leaves id at
      // tab_layout, and that name reaches the exception.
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
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so the cast of the root to LinearLayout is
      // the last step that can fail.
      return new WalletWelfareCardActivityBinding((LinearLayout) rootView, bodyContainer, ivBack,
          tabLayout, tvAvailable, tvExpired, tvTiedCard, tvUsed, vp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
