/*
 * Gives typed access to the twenty-nine required child views of the
 * cms_component_sea_scape_floor_goods_adapter layout, whose root is a RelativeLayout. A caller
 * inflates the layout through either inflate overload, which passes the root to bind, or calls
 * bind on an existing root. bind looks up each id in declaration order and constructs the
 * immutable binding only when all are present. A missing id throws NullPointerException naming the
 * first one absent, and a view of the wrong class throws ClassCastException.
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
import com.alvito.main.view.FlowLayout;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyTextView;
import com.alvito.cms.components.R;

public final class CmsComponentSeaScapeFloorGoodsAdapterBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns it as a RelativeLayout. That return type
   * differs from the index-slice binding, whose root is a LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All three image fields here are EasyImageView, imported directly, whereas the index-slice
   * binding mixes one EasyImageView with plain ImageViews.
   */
  @NonNull
  public final EasyImageView easyIvSeaScapeFloorBg;

  @NonNull
  public final EasyImageView easyIvGoods;

  @NonNull
  public final EasyImageView easyIvGoodsBangStick;

  /**
   * rlOutOfStock, flowLayoutPromotionTag, the four group-goods fields and the purple price views
   * use the same ids and types as in CmsComponentIndexSliceGoodsAdapterBinding. Logic that fills
   * those views can be shared between the two layouts.
   */
  @NonNull
  public final RelativeLayout rlOutOfStock;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final FlowLayout flowLayoutPromotionTag;

  @NonNull
  public final RelativeLayout rlGroupGoods;

  @NonNull
  public final TextView tvFuPinPinPrice;

  @NonNull
  public final EasyTextView easyTvGroupTag;

  @NonNull
  public final TextView tvFuPinPinPriceLine2;

  /**
   * tvProvincialLabel and tvFamilyChannelRise have no counterpart in the index-slice binding, so
   * code shared between the two layouts cannot rely on them.
   */
  @NonNull
  public final TextView tvProvincialLabel;

  @NonNull
  public final TextView tvFamilyChannelRise;

  /**
   * From rlPrice to tvDiscount the fields come in triples of a RelativeLayout container, an
   * ImageView and a TextView, one triple per price variant. The purple variant adds ivPurple as a
   * fourth view.
   */
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RelativeLayout rlPromPrice;

  @NonNull
  public final ImageView ivPromUnit;

  @NonNull
  public final TextView tvPromPrice;

  @NonNull
  public final RelativeLayout rlPurplePrice;

  @NonNull
  public final ImageView ivPurple;

  @NonNull
  public final ImageView ivPurpleUnit;

  @NonNull
  public final TextView tvPurplePrice;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final ImageView ivDiscountUnit;

  @NonNull
  public final TextView tvDiscountPrice;

  /**
   * rl_discount matches the index-slice layout's id, but its siblings here are iv_discount_vicon
   * and tv_discount, not the black-prefixed ids used there.
   */
  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final ImageView ivDiscountVicon;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Last field and the last id bind checks.
   */
  @NonNull
  public final ImageView ivGoodsBuy;

  /**
   * Private, so every instance comes from bind with all twenty-nine children already checked
   * against null. Many parameters share TextView or ImageView types, so a swapped argument in bind
   * would compile and quietly bind the wrong view. The order must stay in step with the call at
   * the end of bind.
   */
  private CmsComponentSeaScapeFloorGoodsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyImageView easyIvSeaScapeFloorBg,
      @NonNull EasyImageView easyIvGoods,
      @NonNull EasyImageView easyIvGoodsBangStick,
      @NonNull RelativeLayout rlOutOfStock,
      @NonNull TextView tvGoodsName,
      @NonNull FlowLayout flowLayoutPromotionTag,
      @NonNull RelativeLayout rlGroupGoods,
      @NonNull TextView tvFuPinPinPrice,
      @NonNull EasyTextView easyTvGroupTag,
      @NonNull TextView tvFuPinPinPriceLine2,
      @NonNull TextView tvProvincialLabel,
      @NonNull TextView tvFamilyChannelRise,
      @NonNull RelativeLayout rlPrice,
      @NonNull ImageView ivUnit,
      @NonNull TextView tvPrice,
      @NonNull RelativeLayout rlPromPrice,
      @NonNull ImageView ivPromUnit,
      @NonNull TextView tvPromPrice,
      @NonNull RelativeLayout rlPurplePrice,
      @NonNull ImageView ivPurple,
      @NonNull ImageView ivPurpleUnit,
      @NonNull TextView tvPurplePrice,
      @NonNull RelativeLayout rlDiscountPrice,
      @NonNull ImageView ivDiscountUnit,
      @NonNull TextView tvDiscountPrice,
      @NonNull RelativeLayout rlDiscount,
      @NonNull ImageView ivDiscountVicon,
      @NonNull TextView tvDiscount,
      @NonNull ImageView ivGoodsBuy) {
    this.rootView = rootView;
    this.easyIvSeaScapeFloorBg = easyIvSeaScapeFloorBg;
    this.easyIvGoods = easyIvGoods;
    this.easyIvGoodsBangStick = easyIvGoodsBangStick;
    this.rlOutOfStock = rlOutOfStock;
    this.tvGoodsName = tvGoodsName;
    this.flowLayoutPromotionTag = flowLayoutPromotionTag;
    this.rlGroupGoods = rlGroupGoods;
    this.tvFuPinPinPrice = tvFuPinPinPrice;
    this.easyTvGroupTag = easyTvGroupTag;
    this.tvFuPinPinPriceLine2 = tvFuPinPinPriceLine2;
    this.tvProvincialLabel = tvProvincialLabel;
    this.tvFamilyChannelRise = tvFamilyChannelRise;
    this.rlPrice = rlPrice;
    this.ivUnit = ivUnit;
    this.tvPrice = tvPrice;
    this.rlPromPrice = rlPromPrice;
    this.ivPromUnit = ivPromUnit;
    this.tvPromPrice = tvPromPrice;
    this.rlPurplePrice = rlPurplePrice;
    this.ivPurple = ivPurple;
    this.ivPurpleUnit = ivPurpleUnit;
    this.tvPurplePrice = tvPurplePrice;
    this.rlDiscountPrice = rlDiscountPrice;
    this.ivDiscountUnit = ivDiscountUnit;
    this.tvDiscountPrice = tvDiscountPrice;
    this.rlDiscount = rlDiscount;
    this.ivDiscountVicon = ivDiscountVicon;
    this.tvDiscount = tvDiscount;
    this.ivGoodsBuy = ivGoodsBuy;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params from the root element's layout_
   * attributes. The caller must provide params when adding the root to a hierarchy.
   */
  @NonNull
  public static CmsComponentSeaScapeFloorGoodsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attachToRoot false so the
   * inflated root comes back. Attaching is a separate addView, so bind always sees the layout
   * root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static CmsComponentSeaScapeFloorGoodsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_component_sea_scape_floor_goods_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. Lookups search below it, and the final cast needs a
   * RelativeLayout. The first absent id ends the search.
   */
  @NonNull
  public static CmsComponentSeaScapeFloorGoodsAdapterBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any failed lookup breaks out to the error path. Success returns from inside, so code after
    // the block runs only on failure.
    missingId: {
      id = R.id.easy_iv_sea_scape_floor_bg;
      // findChildViewById searches descendants of rootView. The result is cast to EasyImageView on
      // assignment, so a plain ImageView at this id throws ClassCastException.
      EasyImageView easyIvSeaScapeFloorBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvSeaScapeFloorBg == null) {
        break missingId;
      }

      id = R.id.easy_iv_goods;
      EasyImageView easyIvGoods = ViewBindings.findChildViewById(rootView, id);
      if (easyIvGoods == null) {
        break missingId;
      }

      id = R.id.easy_iv_goods_bang_stick;
      EasyImageView easyIvGoodsBangStick = ViewBindings.findChildViewById(rootView, id);
      if (easyIvGoodsBangStick == null) {
        break missingId;
      }

      id = R.id.rl_out_of_stock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.flow_layout_promotion_tag;
      FlowLayout flowLayoutPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutPromotionTag == null) {
        break missingId;
      }

      id = R.id.rl_group_goods;
      RelativeLayout rlGroupGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupGoods == null) {
        break missingId;
      }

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

      // Example: if tv_provincial_label is absent, the ten earlier lookups succeed and id equals
      // R.id.tv_provincial_label at the break. The message then carries that id's full resource
      // name.
      id = R.id.tv_provincial_label;
      TextView tvProvincialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProvincialLabel == null) {
        break missingId;
      }

      id = R.id.tv_family_channel_rise;
      TextView tvFamilyChannelRise = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyChannelRise == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.rl_prom_price;
      RelativeLayout rlPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_prom_unit;
      ImageView ivPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPromUnit == null) {
        break missingId;
      }

      id = R.id.tv_prom_price;
      TextView tvPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromPrice == null) {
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

      id = R.id.rl_discount_price;
      RelativeLayout rlDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountPrice == null) {
        break missingId;
      }

      id = R.id.iv_discount_unit;
      ImageView ivDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.iv_discount_vicon;
      ImageView ivDiscountVicon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountVicon == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.iv_goods_buy;
      // Passing this final check means all twenty-nine children were found.
      ImageView ivGoodsBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBuy == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds. A root of another class
      // that still holds every id throws ClassCastException here. The arguments follow the
      // constructor order exactly.
      return new CmsComponentSeaScapeFloorGoodsAdapterBinding((RelativeLayout) rootView, easyIvSeaScapeFloorBg, easyIvGoods, easyIvGoodsBangStick, rlOutOfStock, tvGoodsName, flowLayoutPromotionTag, rlGroupGoods, tvFuPinPinPrice, easyTvGroupTag, tvFuPinPinPriceLine2, tvProvincialLabel, tvFamilyChannelRise, rlPrice, ivUnit, tvPrice, rlPromPrice, ivPromUnit, tvPromPrice, rlPurplePrice, ivPurple, ivPurpleUnit, tvPurplePrice, rlDiscountPrice, ivDiscountUnit, tvDiscountPrice, rlDiscount, ivDiscountVicon, tvDiscount, ivGoodsBuy);
    }
    // getResourceName yields the package:type/entry name for the failed id. The local String can
    // share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
