/*
 * Gives typed access to the cms_component_goodslider_item layout, whose root is an
 * EasyLinearLayout holding thirty required children. These are three ImageViews (ivGoods,
 * ivImageBangStick, ivSort), the out-of-stock and name containers, name and cart texts, and the
 * group-goods texts with an EasyTextView tag. The rest are a save-price EasyTextView and the
 * underline, purple, red, black and discount price groups. Both inflate overloads produce the view
 * tree and pass its root to bind. bind resolves each child by id in a fixed order, and the first
 * absent id aborts with a NullPointerException. Only when all thirty are found does the private
 * constructor store them in public final fields.
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.alvito.cms.components.R;

/**
 * Built only by bind, because the constructor is private, so any instance has all thirty views
 * present and never changes them.
 */
public final class CmsComponentGoodsliderItemBinding implements ViewBinding {
  /**
   * The inflated view itself, cast to EasyLinearLayout in bind and returned by getRoot with that
   * type.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * A separate EasyLinearLayout found by id beneath the root. It is not the same object as
   * rootView, because bind searches only below the root.
   */
  @NonNull
  public final EasyLinearLayout easyLlGoodsSlider;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivImageBangStick;

  @NonNull
  public final RelativeLayout rlOutOfStock;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout rlGoodsName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMallCart;

  @NonNull
  public final RelativeLayout rlGroupGoods;

  @NonNull
  public final TextView tvFuPinPinPrice;

  @NonNull
  public final EasyTextView easyTvGroupTag;

  @NonNull
  public final TextView tvFuPinPinPriceLine2;

  @NonNull
  public final RelativeLayout rlPrices;

  @NonNull
  public final EasyTextView easyTvSavePrice;

  /**
   * Each price group pairs a RelativeLayout with a unit ImageView and a price TextView. The purple
   * group alone adds ivPurple, and the discount group uses ivBlackDiscountVicon in place of a unit
   * image.
   */
  @NonNull
  public final RelativeLayout rlUnderlinePrice;

  @NonNull
  public final ImageView ivUnderlineUnit;

  @NonNull
  public final TextView tvUnderlinePrice;

  @NonNull
  public final RelativeLayout rlPurplePrice;

  @NonNull
  public final ImageView ivPurple;

  @NonNull
  public final ImageView ivPurpleUnit;

  @NonNull
  public final TextView tvPurplePrice;

  @NonNull
  public final RelativeLayout rlRedPrice;

  @NonNull
  public final ImageView ivRedUnit;

  @NonNull
  public final TextView tvRedPrice;

  @NonNull
  public final RelativeLayout rlBlackPrice;

  @NonNull
  public final ImageView ivBlackUnit;

  @NonNull
  public final TextView tvBlackPrice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final ImageView ivBlackDiscountVicon;

  @NonNull
  public final TextView tvBlackDiscount;

  /**
   * The thirty-one parameters are positional, with nine ImageViews, nine TextViews and nine
   * RelativeLayouts among them. Two of a kind swapped still compile yet bind the wrong views, so
   * the call at the end of bind must match this order exactly.
   */
  private CmsComponentGoodsliderItemBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyLinearLayout easyLlGoodsSlider,
      @NonNull ImageView ivGoods,
      @NonNull ImageView ivImageBangStick,
      @NonNull RelativeLayout rlOutOfStock,
      @NonNull ImageView ivSort,
      @NonNull RelativeLayout rlGoodsName,
      @NonNull TextView tvGoodsName,
      @NonNull TextView tvMallCart,
      @NonNull RelativeLayout rlGroupGoods,
      @NonNull TextView tvFuPinPinPrice,
      @NonNull EasyTextView easyTvGroupTag,
      @NonNull TextView tvFuPinPinPriceLine2,
      @NonNull RelativeLayout rlPrices,
      @NonNull EasyTextView easyTvSavePrice,
      @NonNull RelativeLayout rlUnderlinePrice,
      @NonNull ImageView ivUnderlineUnit,
      @NonNull TextView tvUnderlinePrice,
      @NonNull RelativeLayout rlPurplePrice,
      @NonNull ImageView ivPurple,
      @NonNull ImageView ivPurpleUnit,
      @NonNull TextView tvPurplePrice,
      @NonNull RelativeLayout rlRedPrice,
      @NonNull ImageView ivRedUnit,
      @NonNull TextView tvRedPrice,
      @NonNull RelativeLayout rlBlackPrice,
      @NonNull ImageView ivBlackUnit,
      @NonNull TextView tvBlackPrice,
      @NonNull RelativeLayout rlDiscount,
      @NonNull ImageView ivBlackDiscountVicon,
      @NonNull TextView tvBlackDiscount) {
    this.rootView = rootView;
    this.easyLlGoodsSlider = easyLlGoodsSlider;
    this.ivGoods = ivGoods;
    this.ivImageBangStick = ivImageBangStick;
    this.rlOutOfStock = rlOutOfStock;
    this.ivSort = ivSort;
    this.rlGoodsName = rlGoodsName;
    this.tvGoodsName = tvGoodsName;
    this.tvMallCart = tvMallCart;
    this.rlGroupGoods = rlGroupGoods;
    this.tvFuPinPinPrice = tvFuPinPinPrice;
    this.easyTvGroupTag = easyTvGroupTag;
    this.tvFuPinPinPriceLine2 = tvFuPinPinPriceLine2;
    this.rlPrices = rlPrices;
    this.easyTvSavePrice = easyTvSavePrice;
    this.rlUnderlinePrice = rlUnderlinePrice;
    this.ivUnderlineUnit = ivUnderlineUnit;
    this.tvUnderlinePrice = tvUnderlinePrice;
    this.rlPurplePrice = rlPurplePrice;
    this.ivPurple = ivPurple;
    this.ivPurpleUnit = ivPurpleUnit;
    this.tvPurplePrice = tvPurplePrice;
    this.rlRedPrice = rlRedPrice;
    this.ivRedUnit = ivRedUnit;
    this.tvRedPrice = tvRedPrice;
    this.rlBlackPrice = rlBlackPrice;
    this.ivBlackUnit = ivBlackUnit;
    this.tvBlackPrice = tvBlackPrice;
    this.rlDiscount = rlDiscount;
    this.ivBlackDiscountVicon = ivBlackDiscountVicon;
    this.tvBlackDiscount = tvBlackDiscount;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentGoodsliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentGoodsliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the result the layout root. With attachToRoot true, LayoutInflater
    // would hand back parent, and the EasyLinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.cms_component_goodslider_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The one-argument inflate passes null together with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentGoodsliderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, and the block is left by break on the first null. So
    // after the block, id names exactly the view that failed. For example, a layout missing both
    // rl_prices and tv_black_discount reports rl_prices, the thirteenth id, and later ids are
    // never looked up.
    missingId: {
      id = R.id.easy_ll_goods_slider;
      // The lookup's generic return means a view with this id that is not an EasyLinearLayout
      // fails with ClassCastException here, not with the missing-view message.
      EasyLinearLayout easyLlGoodsSlider = ViewBindings.findChildViewById(rootView, id);
      if (easyLlGoodsSlider == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_image_bang_stick;
      // Declared as a plain ImageView, so any ImageView subclass with this id is accepted.
      ImageView ivImageBangStick = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBangStick == null) {
        break missingId;
      }

      id = R.id.rl_out_of_stock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rl_goods_name;
      RelativeLayout rlGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_mall_cart;
      TextView tvMallCart = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCart == null) {
        break missingId;
      }

      id = R.id.rl_group_goods;
      RelativeLayout rlGroupGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupGoods == null) {
        break missingId;
      }

      // The group-goods texts sit between tv_mall_cart and rl_prices in the lookup order. A
      // missing one here hides any later absence.
      id = R.id.tv_fu_pin_pin_price;
      TextView tvFuPinPinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuPinPinPrice == null) {
        break missingId;
      }

      // easy_tv_group_tag must be an EasyTextView; a plain TextView with this id would fail the
      // cast at assignment.
      id = R.id.easy_tv_group_tag;
      EasyTextView easyTvGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (easyTvGroupTag == null) {
        break missingId;
      }

      id = R.id.tv_fu_pin_pin_price_line2;
      TextView tvFuPinPinPriceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFuPinPinPriceLine2 == null) {
        break missingId;
      }

      id = R.id.rl_prices;
      RelativeLayout rlPrices = ViewBindings.findChildViewById(rootView, id);
      if (rlPrices == null) {
        break missingId;
      }

      id = R.id.easy_tv_save_price;
      EasyTextView easyTvSavePrice = ViewBindings.findChildViewById(rootView, id);
      if (easyTvSavePrice == null) {
        break missingId;
      }

      id = R.id.rl_underline_price;
      RelativeLayout rlUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.iv_underline_unit;
      ImageView ivUnderlineUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderlineUnit == null) {
        break missingId;
      }

      id = R.id.tv_underline_price;
      TextView tvUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlinePrice == null) {
        break missingId;
      }

      id = R.id.rl_purple_price;
      RelativeLayout rlPurplePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPurplePrice == null) {
        break missingId;
      }

      id = R.id.iv_purple;
      ImageView ivPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivPurple == null) {
        break missingId;
      }

      id = R.id.iv_purple_unit;
      ImageView ivPurpleUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPurpleUnit == null) {
        break missingId;
      }

      id = R.id.tv_purple_price;
      TextView tvPurplePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurplePrice == null) {
        break missingId;
      }

      // rl_red_price is the twenty-second lookup, so reaching it means the twenty-one before it
      // were all found.
      id = R.id.rl_red_price;
      RelativeLayout rlRedPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlRedPrice == null) {
        break missingId;
      }

      id = R.id.iv_red_unit;
      ImageView ivRedUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivRedUnit == null) {
        break missingId;
      }

      id = R.id.tv_red_price;
      TextView tvRedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPrice == null) {
        break missingId;
      }

      id = R.id.rl_black_price;
      RelativeLayout rlBlackPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackPrice == null) {
        break missingId;
      }

      id = R.id.iv_black_unit;
      ImageView ivBlackUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackUnit == null) {
        break missingId;
      }

      id = R.id.tv_black_price;
      TextView tvBlackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.iv_black_discount_vicon;
      ImageView ivBlackDiscountVicon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackDiscountVicon == null) {
        break missingId;
      }

      // The last of the thirty checks; getting past it means every view is present.
      id = R.id.tv_black_discount;
      TextView tvBlackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDiscount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be an EasyLinearLayout. The argument
      // order mirrors the constructor.
      return new CmsComponentGoodsliderItemBinding((EasyLinearLayout) rootView, easyLlGoodsSlider, ivGoods, ivImageBangStick, rlOutOfStock, ivSort, rlGoodsName, tvGoodsName, tvMallCart, rlGroupGoods, tvFuPinPinPrice, easyTvGroupTag, tvFuPinPinPriceLine2, rlPrices, easyTvSavePrice, rlUnderlinePrice, ivUnderlineUnit, tvUnderlinePrice, rlPurplePrice, ivPurple, ivPurpleUnit, tvPurplePrice, rlRedPrice, ivRedUnit, tvRedPrice, rlBlackPrice, ivBlackUnit, tvBlackPrice, rlDiscount, ivBlackDiscountVicon, tvBlackDiscount);
    }
    // getResourceName converts the int id into its resource name for the message. The local String
    // shares the label's name, which is legal because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
