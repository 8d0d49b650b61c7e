/*
 * Binds the virtual_thirdly_category_goods_item layout, a LinearLayout root with 29 required child
 * views, to typed final fields. inflate builds the tree and passes its root to bind. bind looks up
 * every child by ID, in the same order in which the fields are declared and passed to the
 * constructor. If all 29 are present it returns a binding holding them; the first absent ID stops
 * the search and is reported in a NullPointerException. Nothing here sets text, images or
 * visibility; the binding only gives typed access to the views.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alvito.main.view.FlowLayout;
import com.github.easyview.EasyTextView;
import com.alvito.main.R;

/**
 * Final class with a private constructor: bind is the only way to get an instance, and it creates
 * one only after every lookup succeeds.
 */
public final class VirtualThirdlyCategoryGoodsItemBinding implements ViewBinding {
  /**
   * The root is not looked up by ID. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBangStick;

  @NonNull
  public final RelativeLayout rlOutOfStock;

  @NonNull
  public final TextView tvName;

  /**
   * Both FlowLayout fields use the com.alvito.main.view.FlowLayout type. If a view of another type
   * carries one of these IDs, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayoutPromotionTag;

  @NonNull
  public final FlowLayout flowLayoutGuideLabel;

  @NonNull
  public final RelativeLayout rlGroupGoods;

  @NonNull
  public final TextView tvFuPinPinPrice;

  @NonNull
  public final EasyTextView easyTvGroupTag;

  @NonNull
  public final TextView tvFuPinPinPriceLine2;

  @NonNull
  public final TextView tvProvincialLabel;

  /**
   * rllUnderlinePrice and rlUnderlinePrice use two separate IDs, rll_underline_price and
   * rl_underline_price. Both are required, so dropping either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rllUnderlinePrice;

  @NonNull
  public final RelativeLayout rlUnderlinePrice;

  @NonNull
  public final ImageView ivUnderlineUnit;

  @NonNull
  public final TextView tvUnderlinePrice;

  /**
   * From here on the fields repeat one pattern per price: a RelativeLayout, one or two ImageViews
   * and a TextView, for the purple, red and black prices, then the discount group.
   */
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

  @NonNull
  public final TextView tvMallCart;

  /**
   * Stores the 30 references in the order bind passes them. Adding a view means adding a field, a
   * parameter here, a lookup in bind and an argument in the return call, each in matching
   * position. Many parameters share a type, so a swapped argument still compiles but binds the
   * wrong view.
   */
  private VirtualThirdlyCategoryGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBangStick,
      @NonNull RelativeLayout rlOutOfStock,
      @NonNull TextView tvName,
      @NonNull FlowLayout flowLayoutPromotionTag,
      @NonNull FlowLayout flowLayoutGuideLabel,
      @NonNull RelativeLayout rlGroupGoods,
      @NonNull TextView tvFuPinPinPrice,
      @NonNull EasyTextView easyTvGroupTag,
      @NonNull TextView tvFuPinPinPriceLine2,
      @NonNull TextView tvProvincialLabel,
      @NonNull RelativeLayout rllUnderlinePrice,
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
      @NonNull TextView tvBlackDiscount,
      @NonNull TextView tvMallCart) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBangStick = ivImageBangStick;
    this.rlOutOfStock = rlOutOfStock;
    this.tvName = tvName;
    this.flowLayoutPromotionTag = flowLayoutPromotionTag;
    this.flowLayoutGuideLabel = flowLayoutGuideLabel;
    this.rlGroupGoods = rlGroupGoods;
    this.tvFuPinPinPrice = tvFuPinPinPrice;
    this.easyTvGroupTag = easyTvGroupTag;
    this.tvFuPinPinPriceLine2 = tvFuPinPinPriceLine2;
    this.tvProvincialLabel = tvProvincialLabel;
    this.rllUnderlinePrice = rllUnderlinePrice;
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
    this.tvMallCart = tvMallCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualThirdlyCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualThirdlyCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.virtual_thirdly_category_goods_item, parent, false);
    // A true flag needs a non-null parent. The view is added after inflating so that bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualThirdlyCategoryGoodsItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the missing view.
    int id;
    // Every lookup below has the same shape: set id, search, break on null. The labeled break
    // skips the constructor call and lands on the error code after the block.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if the layout lacks
      // iv_purple_unit, the first 17 lookups succeed and the 18th returns null. id stays
      // R.id.iv_purple_unit, and tv_purple_price through tv_mall_cart are never searched.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_bang_stick;
      ImageView ivImageBangStick = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBangStick == null) {
        break missingId;
      }

      id = R.id.rl_out_of_stock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.flow_layout_promotion_tag;
      FlowLayout flowLayoutPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutPromotionTag == null) {
        break missingId;
      }

      id = R.id.flow_layout_guide_label;
      FlowLayout flowLayoutGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutGuideLabel == null) {
        break missingId;
      }

      id = R.id.rl_group_goods;
      RelativeLayout rlGroupGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupGoods == null) {
        break missingId;
      }

      // tv_fu_pin_pin_price and tv_fu_pin_pin_price_line2 are separate required IDs, searched
      // eighth and tenth with easy_tv_group_tag between them.
      id = R.id.tv_fu_pin_pin_price;
      TextView tvFuPinPinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuPinPinPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_provincial_label;
      TextView tvProvincialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProvincialLabel == null) {
        break missingId;
      }

      id = R.id.rll_underline_price;
      RelativeLayout rllUnderlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (rllUnderlinePrice == null) {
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

      id = R.id.tv_black_discount;
      TextView tvBlackDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDiscount == null) {
        break missingId;
      }

      // Last of the 29 lookups. A layout missing only this view still runs all 28 earlier searches
      // before failing.
      id = R.id.tv_mall_cart;
      TextView tvMallCart = ViewBindings.findChildViewById(rootView, id);
      if (tvMallCart == null) {
        break missingId;
      }

      // Reached only when all 29 views were found. The argument order must match the constructor's
      // parameter order.
      return new VirtualThirdlyCategoryGoodsItemBinding((LinearLayout) rootView, ivImage, ivImageBangStick, rlOutOfStock, tvName, flowLayoutPromotionTag, flowLayoutGuideLabel, rlGroupGoods, tvFuPinPinPrice, easyTvGroupTag, tvFuPinPinPriceLine2, tvProvincialLabel, rllUnderlinePrice, rlUnderlinePrice, ivUnderlineUnit, tvUnderlinePrice, rlPurplePrice, ivPurple, ivPurpleUnit, tvPurplePrice, rlRedPrice, ivRedUnit, tvRedPrice, rlBlackPrice, ivBlackUnit, tvBlackPrice, rlDiscount, ivBlackDiscountVicon, tvBlackDiscount, tvMallCart);
    }
    // getResourceName maps the saved ID to a name of the form package:id/entry, so the message
    // shows, for example, id/iv_purple_unit instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind runs, so a missing view is reported at that point rather than
    // later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
