/*
 * Binds the main_mall_slice_goods_shows_adapter layout, rooted at a LinearLayout, to nine child
 * views. These are an image, name, price and prom-price texts with their containers and unit
 * icons, plus a plain View. inflate creates the layout detached, adds it to a parent only when
 * asked, and calls bind. bind looks up every child by ID in declaration order and returns a
 * binding only if all nine are present; otherwise it throws, naming the first absent one.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundImageView;

public final class MainMallSliceGoodsShowsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View driverView;

  /**
   * Typed as RoundImageView, so if the layout declares another class at iv_image, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivPromUnit;

  @NonNull
  public final ImageView ivUnit;

  /**
   * A ConstraintLayout, while rlPromPrice is a RelativeLayout; the two containers differ in type
   * despite the shared rl prefix.
   */
  @NonNull
  public final ConstraintLayout rlPrice;

  @NonNull
  public final RelativeLayout rlPromPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromPrice;

  private MainMallSliceGoodsShowsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull View driverView, @NonNull RoundImageView ivImage, @NonNull ImageView ivPromUnit,
      @NonNull ImageView ivUnit, @NonNull ConstraintLayout rlPrice,
      @NonNull RelativeLayout rlPromPrice, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPromPrice) {
    this.rootView = rootView;
    this.driverView = driverView;
    this.ivImage = ivImage;
    this.ivPromUnit = ivPromUnit;
    this.ivUnit = ivUnit;
    this.rlPrice = rlPrice;
    this.rlPromPrice = rlPromPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPromPrice = tvPromPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSliceGoodsShowsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSliceGoodsShowsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned View is the layout root; a non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.main_mall_slice_goods_shows_adapter, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSliceGoodsShowsAdapterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path below can name it.
    int id;
    // Every null check breaks out of this labeled block; falling through to the return means all
    // nine lookups succeeded.
    missingId: {
      // This is the first lookup, so if driver_view is absent the exception names it even when
      // later views are also missing.
      id = R.id.driver_view;
      View driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_prom_unit;
      ImageView ivPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPromUnit == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.rl_price;
      ConstraintLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_prom_price;
      RelativeLayout rlPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPromPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prom_price;
      TextView tvPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new MainMallSliceGoodsShowsAdapterBinding((LinearLayout) rootView, driverView,
          ivImage, ivPromUnit, ivUnit, rlPrice, rlPromPrice, tvName, tvPrice, tvPromPrice);
    }
    // Resolves the failed ID to a name such as "...:id/tv_prom_price" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
