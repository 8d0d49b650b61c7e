/*
 * Binds one coupon list item, main_coupon_adapter. Its ConstraintLayout root holds a nested
 * ConstraintLayout, five TextViews, an ImageView and three plain Views. inflate builds the item,
 * and bind resolves all ten children by id before calling the private constructor, so an instance
 * never has a null field. The root and the nested constraintLayout are separate objects, and the
 * root is reached only through getRoot.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainCouponAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by the id constraint_layout, distinct from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView goUse;

  @NonNull
  public final ImageView goldIcon;

  /**
   * hasReceived, topBg and useBg are typed as plain View, so any view class at their ids is
   * accepted.
   */
  @NonNull
  public final View hasReceived;

  @NonNull
  public final TextView limitPrice;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView type;

  @NonNull
  public final View useBg;

  private MainCouponAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView goUse,
      @NonNull ImageView goldIcon, @NonNull View hasReceived, @NonNull TextView limitPrice,
      @NonNull TextView limitTv, @NonNull TextView price, @NonNull View topBg,
      @NonNull TextView type, @NonNull View useBg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.goUse = goUse;
    this.goldIcon = goldIcon;
    this.hasReceived = hasReceived;
    this.limitPrice = limitPrice;
    this.limitTv = limitTv;
    this.price = price;
    this.topBg = topBg;
    this.type = type;
    this.useBg = useBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCouponAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCouponAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the item layout params built from the parent. The
    // return value is still the item root, which is what bind must receive.
    View root = inflater.inflate(R.layout.main_coupon_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated item root, not on parent, even when it was attached just above.
    return bind(root);
  }

  @NonNull
  public static MainCouponAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are ten lookups in field order, and id is set before each one. A break therefore names
    // the first missing child; for example, a layout lacking only use_bg passes nine searches and
    // fails on the tenth, with use_bg in the message.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.go_use;
      TextView goUse = ViewBindings.findChildViewById(rootView, id);
      if (goUse == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.has_received;
      View hasReceived = ViewBindings.findChildViewById(rootView, id);
      if (hasReceived == null) {
        break missingId;
      }

      id = R.id.limit_price;
      TextView limitPrice = ViewBindings.findChildViewById(rootView, id);
      if (limitPrice == null) {
        break missingId;
      }

      id = R.id.limit_tv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.use_bg;
      View useBg = ViewBindings.findChildViewById(rootView, id);
      if (useBg == null) {
        break missingId;
      }

      // Reached only after all ten children are found; rootView must itself be a ConstraintLayout
      // for this cast.
      return new MainCouponAdapterBinding((ConstraintLayout) rootView, constraintLayout, goUse,
          goldIcon, hasReceived, limitPrice, limitTv, price, topBg, type, useBg);
    }
    // getResourceName converts the int id to its package:type/entry name for the message. An id
    // not found in the resources makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
