/*
 * Binds the user_welfare_card_activity layout, which has a tab strip, a ViewPager2 and three text
 * views, to typed fields. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves eight required child views in a fixed order and builds the instance only when all
 * of them are present. If any view is missing, bind reports its resource name in a
 * NullPointerException, so a layout edit that drops an id fails here rather than later at the call
 * site.
 */
package com.alvito.user.databinding;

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
import com.alvito.user.R;
import com.github.easyview.EasyTextView;

public final class UserWelfareCardActivityBinding implements ViewBinding {
  /**
   * getRoot exposes this field; it is typed LinearLayout because bind casts the root to that type.
   */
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
   * Reachable only from bind, which passes non-null references in the same order as the layout
   * lookups.
   */
  private UserWelfareCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull ImageView ivBack, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvAvailable, @NonNull TextView tvExpired, @NonNull EasyTextView tvTiedCard,
      @NonNull TextView tvUsed, @NonNull ViewPager2 vp) {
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
  public static UserWelfareCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, and it is attached only
    // afterwards through addView; a true attachToParent with a null parent has no container to add
    // to.
    View root = inflater.inflate(R.layout.user_welfare_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareCardActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id, and that id drives
    // the error message below.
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
      // findChildViewById is generic, so the cast to DslTabLayout happens at this assignment; a
      // view of a different class under tab_layout would raise ClassCastException here instead of
      // taking the missing-id path.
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

      // Only reached once all eight lookups have succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new UserWelfareCardActivityBinding((LinearLayout) rootView, bodyContainer, ivBack,
          tabLayout, tvAvailable, tvExpired, tvTiedCard, tvUsed, vp);
    }
    // Turns the integer id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
