/*
 * Inflates or wraps main_mall_chip_area_three_goods_item and exposes eighteen required children:
 * four header views followed by a left and a right group that mirror each other. Both inflate
 * overloads route through bind, which finds each child by ID under the root in declaration order
 * and passes them, in the same order, to the private constructor. A single missing ID aborts
 * binding with a NullPointerException naming it, so a returned binding always has every field set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alvito.main.R;

public final class MainMallChipAreaThreeGoodsItemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a RelativeLayout; bind casts the root it is given to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first, so if the root is not a ViewGroup and every lookup returns null, the error
   * names iv_goods_bg.
   */
  @NonNull
  public final ImageView ivGoodsBg;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvGoodsSubTitle;

  /**
   * Last of the four header views; the left and right groups are checked only after all four are
   * found.
   */
  @NonNull
  public final ImageView ivGoodsLabel;

  /**
   * This field through ivLeftMarketingPriceFlag make up the left group of seven; the right group
   * starting at rlGoodsRightItem mirrors it one for one.
   */
  @NonNull
  public final RelativeLayout rlGoodsLeftItem;

  @NonNull
  public final ImageView ivGoodsLeftPromotionPicture;

  /**
   * Looked up by rl_flash_sale_left_price, the same ID the flash-sale item binding requires;
   * lookups stay under each binding's own root, so the two layouts don't collide.
   */
  @NonNull
  public final RelativeLayout rlFlashSaleLeftPrice;

  @NonNull
  public final RelativeLayout rlGoodsLeftPromPrice;

  @NonNull
  public final ImageView ivGoodsLeftPromUnit;

  @NonNull
  public final TextView tvGoodsLeftPromPrice;

  /**
   * Uses iv_left_marketing_price_flag, also required by the flash-sale item binding, so that ID
   * has to exist in both layouts.
   */
  @NonNull
  public final ImageView ivLeftMarketingPriceFlag;

  @NonNull
  public final RelativeLayout rlGoodsRightItem;

  @NonNull
  public final ImageView ivGoodsRightPromotionPicture;

  /**
   * Paired with rlFlashSaleLeftPrice: it reuses the rl_flash_sale_right_price ID, and bind fails
   * if it is absent even though the neighbouring views use rl_goods_ IDs.
   */
  @NonNull
  public final RelativeLayout rlFlashSaleRightPrice;

  @NonNull
  public final RelativeLayout rlGoodsRightPromPrice;

  @NonNull
  public final ImageView ivGoodsRightPromUnit;

  @NonNull
  public final TextView tvGoodsRightPromPrice;

  @NonNull
  public final ImageView ivRightMarketingPriceFlag;

  /**
   * Reachable only from bind, after every lookup has succeeded. Seven ImageViews, five TextViews
   * and six RelativeLayouts sit side by side, so a reordered argument in bind compiles and
   * silently wires the wrong view.
   */
  private MainMallChipAreaThreeGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsBg,
      @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvGoodsSubTitle,
      @NonNull ImageView ivGoodsLabel,
      @NonNull RelativeLayout rlGoodsLeftItem,
      @NonNull ImageView ivGoodsLeftPromotionPicture,
      @NonNull RelativeLayout rlFlashSaleLeftPrice,
      @NonNull RelativeLayout rlGoodsLeftPromPrice,
      @NonNull ImageView ivGoodsLeftPromUnit,
      @NonNull TextView tvGoodsLeftPromPrice,
      @NonNull ImageView ivLeftMarketingPriceFlag,
      @NonNull RelativeLayout rlGoodsRightItem,
      @NonNull ImageView ivGoodsRightPromotionPicture,
      @NonNull RelativeLayout rlFlashSaleRightPrice,
      @NonNull RelativeLayout rlGoodsRightPromPrice,
      @NonNull ImageView ivGoodsRightPromUnit,
      @NonNull TextView tvGoodsRightPromPrice,
      @NonNull ImageView ivRightMarketingPriceFlag) {
    this.rootView = rootView;
    this.ivGoodsBg = ivGoodsBg;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGoodsSubTitle = tvGoodsSubTitle;
    this.ivGoodsLabel = ivGoodsLabel;
    this.rlGoodsLeftItem = rlGoodsLeftItem;
    this.ivGoodsLeftPromotionPicture = ivGoodsLeftPromotionPicture;
    this.rlFlashSaleLeftPrice = rlFlashSaleLeftPrice;
    this.rlGoodsLeftPromPrice = rlGoodsLeftPromPrice;
    this.ivGoodsLeftPromUnit = ivGoodsLeftPromUnit;
    this.tvGoodsLeftPromPrice = tvGoodsLeftPromPrice;
    this.ivLeftMarketingPriceFlag = ivLeftMarketingPriceFlag;
    this.rlGoodsRightItem = rlGoodsRightItem;
    this.ivGoodsRightPromotionPicture = ivGoodsRightPromotionPicture;
    this.rlFlashSaleRightPrice = rlFlashSaleRightPrice;
    this.rlGoodsRightPromPrice = rlGoodsRightPromPrice;
    this.ivGoodsRightPromUnit = ivGoodsRightPromUnit;
    this.tvGoodsRightPromPrice = tvGoodsRightPromPrice;
    this.ivRightMarketingPriceFlag = ivRightMarketingPriceFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unresolved and the view unattached.
   */
  @NonNull
  public static MainMallChipAreaThreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallChipAreaThreeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless; attaching is done by addView afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_chip_area_three_goods_item, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it remains in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallChipAreaThreeGoodsItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only after a break, so the exception names the child
    // that was missing.
    int id;
    // The first null ends the block and later IDs are skipped; if both tv_goods_sub_title and
    // rl_goods_right_item are absent, only tv_goods_sub_title is reported.
    missingId: {
      id = R.id.iv_goods_bg;
      // If a view with this ID exists but is not an ImageView, the inferred cast throws
      // ClassCastException here rather than taking the missing-view path.
      ImageView ivGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBg == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_sub_title;
      TextView tvGoodsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_goods_label;
      ImageView ivGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsLabel == null) {
        break missingId;
      }

      id = R.id.rl_goods_left_item;
      RelativeLayout rlGoodsLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsLeftItem == null) {
        break missingId;
      }

      id = R.id.iv_goods_left_promotion_picture;
      ImageView ivGoodsLeftPromotionPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsLeftPromotionPicture == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_left_price;
      RelativeLayout rlFlashSaleLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleLeftPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_left_prom_price;
      RelativeLayout rlGoodsLeftPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsLeftPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_left_prom_unit;
      ImageView ivGoodsLeftPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsLeftPromUnit == null) {
        break missingId;
      }

      id = R.id.tv_goods_left_prom_price;
      TextView tvGoodsLeftPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLeftPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_left_marketing_price_flag;
      ImageView ivLeftMarketingPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMarketingPriceFlag == null) {
        break missingId;
      }

      id = R.id.rl_goods_right_item;
      RelativeLayout rlGoodsRightItem = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsRightItem == null) {
        break missingId;
      }

      id = R.id.iv_goods_right_promotion_picture;
      ImageView ivGoodsRightPromotionPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsRightPromotionPicture == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_right_price;
      RelativeLayout rlFlashSaleRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleRightPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_right_prom_price;
      RelativeLayout rlGoodsRightPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsRightPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_right_prom_unit;
      ImageView ivGoodsRightPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsRightPromUnit == null) {
        break missingId;
      }

      id = R.id.tv_goods_right_prom_price;
      TextView tvGoodsRightPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRightPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_right_marketing_price_flag;
      ImageView ivRightMarketingPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMarketingPriceFlag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the root to be a
      // RelativeLayout.
      return new MainMallChipAreaThreeGoodsItemBinding((RelativeLayout) rootView, ivGoodsBg, tvGoodsTitle, tvGoodsSubTitle, ivGoodsLabel, rlGoodsLeftItem, ivGoodsLeftPromotionPicture, rlFlashSaleLeftPrice, rlGoodsLeftPromPrice, ivGoodsLeftPromUnit, tvGoodsLeftPromPrice, ivLeftMarketingPriceFlag, rlGoodsRightItem, ivGoodsRightPromotionPicture, rlFlashSaleRightPrice, rlGoodsRightPromPrice, ivGoodsRightPromUnit, tvGoodsRightPromPrice, ivRightMarketingPriceFlag);
    }
    // getResourceName gives the full package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result honest; no partially bound instance ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
