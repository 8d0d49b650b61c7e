/*
 * Binds the main_mall_index_slice_goods_adapter layout, whose root is a LinearLayout, and exposes
 * forty-three child views as public final fields. Either inflate call reaches bind, and bind is
 * the only caller of the private constructor, so every instance holds a non-null view for every
 * field. bind checks the IDs in a fixed order and stops at the first one absent from the tree. It
 * then throws a NullPointerException naming that ID instead of returning a partly filled binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.FlowLayout;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class MainMallIndexSliceGoodsAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under
   * driver_view; the same holds for vGradientOverlay.
   */
  public final View driverView;

  public final EasyImageView easyImageBangStick;

  public final EasyTextView easyTvOutOfStock;

  public final EasyTextView easyTvSavePrice;

  public final FrameLayout flDiscountVIcon;

  /**
   * FlowLayout is the app's own class from com.alvito.main.view, so renaming or moving it breaks
   * both this field and the typed lookup in bind.
   */
  public final FlowLayout flowLayoutGuideLabel;

  public final ImageView ivBlackDiscountVIcon;

  public final AppCompatImageView ivBlackUnit;

  public final ImageView ivDescription;

  public final EasyImageView ivImage;

  public final ImageView ivPurple;

  public final AppCompatImageView ivPurpleUnit;

  public final AppCompatImageView ivRedUnit;

  public final EasyImageView ivShowImage;

  public final AppCompatImageView ivUnderlineUnit;

  public final LinearLayout llFullReduction;

  public final LinearLayout llPrices;

  public final RelativeLayout rlBlackPrice;

  public final EasyRelativeLayout rlDescription;

  public final EasyRelativeLayout rlDiscount;

  public final RelativeLayout rlOutOfStock;

  public final RelativeLayout rlPrices;

  public final RelativeLayout rlPurplePrice;

  public final RelativeLayout rlRedPrice;

  public final RelativeLayout rlUnderlinePrice;

  /**
   * rllUnderlinePrice and rlUnderlinePrice come from two different IDs, rll_underline_price and
   * rl_underline_price; both are required, and they are easy to swap by mistake.
   */
  public final RelativeLayout rllUnderlinePrice;

  public final EasyTextView tvBlackDiscount;

  public final TextView tvBlackPrice;

  public final EasyTextView tvDescription;

  public final TextView tvFamilyChannelRise;

  public final TextView tvFullReduction;

  public final TextView tvMallCart;

  public final TextView tvName;

  public final TextView tvOther;

  public final TextView tvOtherLeft;

  public final EasyTextView tvProvincialLabel;

  public final TextView tvPurplePrice;

  public final TextView tvRedPrice;

  public final TextView tvSecondName;

  public final TextView tvThirdName;

  public final TextView tvTicket;

  public final TextView tvUnderlinePrice;

  public final View vGradientOverlay;

  /**
   * Parameter order must match the argument list at the single call in bind. Many neighbours share
   * a type, as in the RelativeLayout and TextView runs, so a swap would still compile and bind the
   * wrong views.
   */
  private MainMallIndexSliceGoodsAdapterBinding(LinearLayout rootView, View driverView,
      EasyImageView easyImageBangStick, EasyTextView easyTvOutOfStock,
      EasyTextView easyTvSavePrice, FrameLayout flDiscountVIcon, FlowLayout flowLayoutGuideLabel,
      ImageView ivBlackDiscountVIcon, AppCompatImageView ivBlackUnit, ImageView ivDescription,
      EasyImageView ivImage, ImageView ivPurple, AppCompatImageView ivPurpleUnit,
      AppCompatImageView ivRedUnit, EasyImageView ivShowImage, AppCompatImageView ivUnderlineUnit,
      LinearLayout llFullReduction, LinearLayout llPrices, RelativeLayout rlBlackPrice,
      EasyRelativeLayout rlDescription, EasyRelativeLayout rlDiscount, RelativeLayout rlOutOfStock,
      RelativeLayout rlPrices, RelativeLayout rlPurplePrice, RelativeLayout rlRedPrice,
      RelativeLayout rlUnderlinePrice, RelativeLayout rllUnderlinePrice,
      EasyTextView tvBlackDiscount, TextView tvBlackPrice, EasyTextView tvDescription,
      TextView tvFamilyChannelRise, TextView tvFullReduction, TextView tvMallCart, TextView tvName,
      TextView tvOther, TextView tvOtherLeft, EasyTextView tvProvincialLabel, TextView tvPurplePrice,
      TextView tvRedPrice, TextView tvSecondName, TextView tvThirdName, TextView tvTicket,
      TextView tvUnderlinePrice, View vGradientOverlay) {
    // These are plain assignments with no checks; non-null values come from bind, which calls this
    // only after every lookup has succeeded.
    this.rootView = rootView;
    this.driverView = driverView;
    this.easyImageBangStick = easyImageBangStick;
    this.easyTvOutOfStock = easyTvOutOfStock;
    this.easyTvSavePrice = easyTvSavePrice;
    this.flDiscountVIcon = flDiscountVIcon;
    this.flowLayoutGuideLabel = flowLayoutGuideLabel;
    this.ivBlackDiscountVIcon = ivBlackDiscountVIcon;
    this.ivBlackUnit = ivBlackUnit;
    this.ivDescription = ivDescription;
    this.ivImage = ivImage;
    this.ivPurple = ivPurple;
    this.ivPurpleUnit = ivPurpleUnit;
    this.ivRedUnit = ivRedUnit;
    this.ivShowImage = ivShowImage;
    this.ivUnderlineUnit = ivUnderlineUnit;
    this.llFullReduction = llFullReduction;
    this.llPrices = llPrices;
    this.rlBlackPrice = rlBlackPrice;
    this.rlDescription = rlDescription;
    this.rlDiscount = rlDiscount;
    this.rlOutOfStock = rlOutOfStock;
    this.rlPrices = rlPrices;
    this.rlPurplePrice = rlPurplePrice;
    this.rlRedPrice = rlRedPrice;
    this.rlUnderlinePrice = rlUnderlinePrice;
    this.rllUnderlinePrice = rllUnderlinePrice;
    this.tvBlackDiscount = tvBlackDiscount;
    this.tvBlackPrice = tvBlackPrice;
    this.tvDescription = tvDescription;
    this.tvFamilyChannelRise = tvFamilyChannelRise;
    this.tvFullReduction = tvFullReduction;
    this.tvMallCart = tvMallCart;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvOtherLeft = tvOtherLeft;
    this.tvProvincialLabel = tvProvincialLabel;
    this.tvPurplePrice = tvPurplePrice;
    this.tvRedPrice = tvRedPrice;
    this.tvSecondName = tvSecondName;
    this.tvThirdName = tvThirdName;
    this.tvTicket = tvTicket;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.vGradientOverlay = vGradientOverlay;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root's own layout
   * type without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMallIndexSliceGoodsAdapterBinding inflate(LayoutInflater inflater) {
    // With no parent, no container supplies layout params, and the result is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  public static MainMallIndexSliceGoodsAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false for attaching, and attaching happens by hand
    // afterwards, so a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.main_mall_index_slice_goods_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate. The root must be a
   * LinearLayout, but that is checked only by the cast at the end, after all lookups.
   */
  public static MainMallIndexSliceGoodsAdapterBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup leave early; the code after the block runs only on
    // that path, because the success path returns from inside it.
    missingId: {
      id = R.id.driver_view;
      // findChildViewById is generic, so each assignment casts to the declared local type; a view
      // of the wrong class under a matching ID fails with ClassCastException here, not with the
      // missing-view error.
      View driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.easy_image_bang_stick;
      // Every step has the same shape: store the ID in id before the lookup so that, on a null
      // result, the break carries that ID to the error message.
      EasyImageView easyImageBangStick = ViewBindings.findChildViewById(rootView, id);
      if (easyImageBangStick == null) {
        break missingId;
      }

      id = R.id.easy_tv_out_of_stock;
      EasyTextView easyTvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (easyTvOutOfStock == null) {
        break missingId;
      }

      id = R.id.easy_tv_save_price;
      EasyTextView easyTvSavePrice = ViewBindings.findChildViewById(rootView, id);
      if (easyTvSavePrice == null) {
        break missingId;
      }

      id = R.id.fl_discount_v_icon;
      FrameLayout flDiscountVIcon = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountVIcon == null) {
        break missingId;
      }

      id = R.id.flow_layout_guide_label;
      FlowLayout flowLayoutGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutGuideLabel == null) {
        break missingId;
      }

      id = R.id.iv_black_discount_v_icon;
      ImageView ivBlackDiscountVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackDiscountVIcon == null) {
        break missingId;
      }

      id = R.id.iv_black_unit;
      AppCompatImageView ivBlackUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackUnit == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.iv_image;
      EasyImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_purple;
      ImageView ivPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivPurple == null) {
        break missingId;
      }

      id = R.id.iv_purple_unit;
      AppCompatImageView ivPurpleUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPurpleUnit == null) {
        break missingId;
      }

      id = R.id.iv_red_unit;
      AppCompatImageView ivRedUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUnit == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      EasyImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.iv_underline_unit;
      AppCompatImageView ivUnderlineUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderlineUnit == null) {
        break missingId;
      }

      id = R.id.ll_full_reduction;
      LinearLayout llFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (llFullReduction == null) {
        break missingId;
      }

      id = R.id.ll_prices;
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.rl_black_price;
      RelativeLayout rlBlackPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackPrice == null) {
        break missingId;
      }

      id = R.id.rl_description;
      // EasyRelativeLayout and the other Easy types come from the com.github.easyview library; the
      // layout must use those exact classes for these typed lookups to succeed.
      EasyRelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      EasyRelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_out_of_stock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      id = R.id.rl_prices;
      RelativeLayout rlPrices = ViewBindings.findChildViewById(rootView, id);
      if (rlPrices == null) {
        break missingId;
      }

      id = R.id.rl_purple_price;
      RelativeLayout rlPurplePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPurplePrice == null) {
        break missingId;
      }

      id = R.id.rl_red_price;
      RelativeLayout rlRedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlRedPrice == null) {
        break missingId;
      }

      id = R.id.rl_underline_price;
      RelativeLayout rlUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderlinePrice == null) {
        break missingId;
      }

      // Checked right after rl_underline_price; if both were missing, rl_underline_price is the
      // one named because it comes first.
      id = R.id.rll_underline_price;
      RelativeLayout rllUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rllUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.tv_black_discount;
      EasyTextView tvBlackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDiscount == null) {
        break missingId;
      }

      id = R.id.tv_black_price;
      TextView tvBlackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      EasyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_family_channel_rise;
      TextView tvFamilyChannelRise = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyChannelRise == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart;
      TextView tvMallCart = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCart == null) {
        break missingId;
      }

      // Ordering example: if tv_name and tv_ticket were both absent, the checks stop here at
      // tv_name, and tv_ticket is never looked up.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_other_left;
      TextView tvOtherLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLeft == null) {
        break missingId;
      }

      id = R.id.tv_provincial_label;
      EasyTextView tvProvincialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProvincialLabel == null) {
        break missingId;
      }

      id = R.id.tv_purple_price;
      TextView tvPurplePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurplePrice == null) {
        break missingId;
      }

      id = R.id.tv_red_price;
      TextView tvRedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_underline_price;
      TextView tvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.v_gradient_overlay;
      // This is the last check; only when all forty-three IDs resolve does control reach the
      // constructor call below.
      View vGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vGradientOverlay == null) {
        break missingId;
      }

      // The cast of rootView runs here, after every lookup, so a root that is not a LinearLayout
      // but has all the children passes the ID checks and fails with ClassCastException only at
      // this point.
      return new MainMallIndexSliceGoodsAdapterBinding((LinearLayout) rootView, driverView,
          easyImageBangStick, easyTvOutOfStock, easyTvSavePrice, flDiscountVIcon, flowLayoutGuideLabel,
          ivBlackDiscountVIcon, ivBlackUnit, ivDescription, ivImage, ivPurple, ivPurpleUnit,
          ivRedUnit, ivShowImage, ivUnderlineUnit, llFullReduction, llPrices, rlBlackPrice,
          rlDescription, rlDiscount, rlOutOfStock, rlPrices, rlPurplePrice, rlRedPrice,
          rlUnderlinePrice, rllUnderlinePrice, tvBlackDiscount, tvBlackPrice, tvDescription,
          tvFamilyChannelRise, tvFullReduction, tvMallCart, tvName, tvOther, tvOtherLeft,
          tvProvincialLabel, tvPurplePrice, tvRedPrice, tvSecondName, tvThirdName, tvTicket,
          tvUnderlinePrice, vGradientOverlay);
    }
    // Turns the integer ID into its resource name of the form package:id/entry, so a missing
    // tv_ticket yields a message ending in id/tv_ticket, which points straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for any missing view in this binding, so callers that
    // catch a different type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
