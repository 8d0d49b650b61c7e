/*
 * Wraps the main_coupon_cms_adapter layout in an object whose final fields point at ten of its
 * child views, so code can reach them directly. The inflate overloads create the view tree and
 * always finish through bind. bind resolves each ID in a fixed order and constructs the binding
 * only after every lookup returned a view. It shares the same field set as the single-coupon
 * bindings, plus one extra view, topBg. The root is exposed as a ConstraintLayout through getRoot.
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

public final class MainCouponCmsAdapterBinding implements ViewBinding {
  /**
   * Root view kept separately from the child fields. bind fills it with a cast of whatever view it
   * was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView goUse;

  @NonNull
  public final ImageView goldIcon;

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

  /**
   * Callers cannot build this directly; every field is guaranteed non-null because bind rejects a
   * layout lacking any of them.
   */
  private MainCouponCmsAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static MainCouponCmsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCouponCmsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params without
    // attaching. It also keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.main_coupon_cms_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView cannot be called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCouponCmsAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it identifies the first view missing
    // from rootView.
    int id;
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

      // topBg is the one lookup this binding adds. A layout that lacks top_bg fails here even if
      // the other nine views exist.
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

      // Reached only after all ten views were found, so no field can be null.
      return new MainCouponCmsAdapterBinding((ConstraintLayout) rootView, constraintLayout, goUse,
          goldIcon, hasReceived, limitPrice, limitTv, price, topBg, type, useBg);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    // Example: a missing price view leaves id equal to R.id.price, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
