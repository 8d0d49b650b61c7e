/*
 * Binds the flash sale item layout's twenty required views to typed fields. bind() looks up each
 * id under the given root, in a fixed order. It either returns an instance holding all twenty
 * views or throws an exception that names the first id it could not find. The constructor is
 * private, so every instance is built by bind() after every argument has passed a null check, and
 * no field is ever null. Both inflate() overloads create the layout and then pass its root to
 * bind().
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alvito.cms.components.R;

public final class CmsChipAreaThreeFlashSaleItemBinding implements ViewBinding {
  /**
   * The layout root, as given to bind() and cast there. Only getRoot() exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields follow the order in which bind() looks them up, and that order decides which id a
   * failure reports.
   */
  @NonNull
  public final ImageView ivFlashSaleBg;

  @NonNull
  public final LinearLayout llFromTheStartOrEnd;

  @NonNull
  public final TextView tvFlashSaleLabel;

  /**
   * The three time views bind to separate ids: tv_hour, tv_minutes and tv_second. bind() fails if
   * any one of them is absent.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSecond;

  /**
   * The left and right groups are parallel, with seven views each. Their id names differ only in
   * the side word.
   */
  @NonNull
  public final RelativeLayout rlFlashSaleLeftItem;

  @NonNull
  public final ImageView ivFlashSaleLeftPromotionPicture;

  @NonNull
  public final RelativeLayout rlFlashSaleLeftPrice;

  @NonNull
  public final RelativeLayout rlFlashSaleLeftPromPrice;

  @NonNull
  public final ImageView ivFlashSaleLeftPromUnit;

  @NonNull
  public final TextView tvFlashSaleLeftPromPrice;

  /**
   * This id is named iv_left_marketing_price_flag, without the flash_sale part that the other left
   * ids carry. A layout rename must match it exactly.
   */
  @NonNull
  public final ImageView ivLeftMarketingPriceFlag;

  @NonNull
  public final RelativeLayout rlFlashSaleRightItem;

  @NonNull
  public final ImageView ivFlashSaleRightPromotionPicture;

  @NonNull
  public final RelativeLayout rlFlashSaleRightPrice;

  @NonNull
  public final RelativeLayout rlFlashSaleRightPromPrice;

  @NonNull
  public final ImageView ivFlashSaleRightPromUnit;

  @NonNull
  public final TextView tvFlashSaleRightPromPrice;

  @NonNull
  public final ImageView ivRightMarketingPriceFlag;

  /**
   * Only bind() calls this constructor, and only after every argument has been checked against
   * null.
   */
  private CmsChipAreaThreeFlashSaleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlashSaleBg,
      @NonNull LinearLayout llFromTheStartOrEnd,
      @NonNull TextView tvFlashSaleLabel,
      @NonNull TextView tvHour,
      @NonNull TextView tvMinutes,
      @NonNull TextView tvSecond,
      @NonNull RelativeLayout rlFlashSaleLeftItem,
      @NonNull ImageView ivFlashSaleLeftPromotionPicture,
      @NonNull RelativeLayout rlFlashSaleLeftPrice,
      @NonNull RelativeLayout rlFlashSaleLeftPromPrice,
      @NonNull ImageView ivFlashSaleLeftPromUnit,
      @NonNull TextView tvFlashSaleLeftPromPrice,
      @NonNull ImageView ivLeftMarketingPriceFlag,
      @NonNull RelativeLayout rlFlashSaleRightItem,
      @NonNull ImageView ivFlashSaleRightPromotionPicture,
      @NonNull RelativeLayout rlFlashSaleRightPrice,
      @NonNull RelativeLayout rlFlashSaleRightPromPrice,
      @NonNull ImageView ivFlashSaleRightPromUnit,
      @NonNull TextView tvFlashSaleRightPromPrice,
      @NonNull ImageView ivRightMarketingPriceFlag) {
    this.rootView = rootView;
    this.ivFlashSaleBg = ivFlashSaleBg;
    this.llFromTheStartOrEnd = llFromTheStartOrEnd;
    this.tvFlashSaleLabel = tvFlashSaleLabel;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvSecond = tvSecond;
    this.rlFlashSaleLeftItem = rlFlashSaleLeftItem;
    this.ivFlashSaleLeftPromotionPicture = ivFlashSaleLeftPromotionPicture;
    this.rlFlashSaleLeftPrice = rlFlashSaleLeftPrice;
    this.rlFlashSaleLeftPromPrice = rlFlashSaleLeftPromPrice;
    this.ivFlashSaleLeftPromUnit = ivFlashSaleLeftPromUnit;
    this.tvFlashSaleLeftPromPrice = tvFlashSaleLeftPromPrice;
    this.ivLeftMarketingPriceFlag = ivLeftMarketingPriceFlag;
    this.rlFlashSaleRightItem = rlFlashSaleRightItem;
    this.ivFlashSaleRightPromotionPicture = ivFlashSaleRightPromotionPicture;
    this.rlFlashSaleRightPrice = rlFlashSaleRightPrice;
    this.rlFlashSaleRightPromPrice = rlFlashSaleRightPromPrice;
    this.ivFlashSaleRightPromUnit = ivFlashSaleRightPromUnit;
    this.tvFlashSaleRightPromPrice = tvFlashSaleRightPromPrice;
    this.ivRightMarketingPriceFlag = ivRightMarketingPriceFlag;
  }

  /**
   * Typed as RelativeLayout, so callers need no cast to reach the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsChipAreaThreeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached. The caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsChipAreaThreeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when asked. This keeps the item root, rather
    // than the parent, as the view that bind() receives.
    View root = inflater.inflate(R.layout.cms_chip_area_three_flash_sale_item, parent, false);
    // Passing a null parent with attachToParent set to true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsChipAreaThreeFlashSaleItemBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, each lookup breaks out of this block and leaves id set to the id it just tried.
    // Falling past the block therefore always means a missing view.
    missingId: {
      id = R.id.iv_flash_sale_bg;
      // findChildViewById searches below the root and skips the root itself.
      ImageView ivFlashSaleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleBg == null) {
        break missingId;
      }

      id = R.id.ll_from_the_start_or_end;
      LinearLayout llFromTheStartOrEnd = ViewBindings.findChildViewById(rootView, id);
      if (llFromTheStartOrEnd == null) {
        break missingId;
      }

      id = R.id.tv_flash_sale_label;
      TextView tvFlashSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleLabel == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      // Lookup order shows only in the error. If tv_hour and tv_second are both missing, the
      // message names tv_hour.
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The left group starts here. If its item container is missing, none of the left or right
      // views are looked up.
      id = R.id.rl_flash_sale_left_item;
      RelativeLayout rlFlashSaleLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleLeftItem == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_left_promotion_picture;
      ImageView ivFlashSaleLeftPromotionPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleLeftPromotionPicture == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_left_price;
      RelativeLayout rlFlashSaleLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleLeftPrice == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_left_prom_price;
      RelativeLayout rlFlashSaleLeftPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleLeftPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_left_prom_unit;
      ImageView ivFlashSaleLeftPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleLeftPromUnit == null) {
        break missingId;
      }

      id = R.id.tv_flash_sale_left_prom_price;
      TextView tvFlashSaleLeftPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleLeftPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_left_marketing_price_flag;
      ImageView ivLeftMarketingPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMarketingPriceFlag == null) {
        break missingId;
      }

      // The right group repeats the left one's seven lookups, in the same order.
      id = R.id.rl_flash_sale_right_item;
      RelativeLayout rlFlashSaleRightItem = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleRightItem == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_right_promotion_picture;
      ImageView ivFlashSaleRightPromotionPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleRightPromotionPicture == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_right_price;
      RelativeLayout rlFlashSaleRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleRightPrice == null) {
        break missingId;
      }

      id = R.id.rl_flash_sale_right_prom_price;
      RelativeLayout rlFlashSaleRightPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashSaleRightPromPrice == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_right_prom_unit;
      ImageView ivFlashSaleRightPromUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleRightPromUnit == null) {
        break missingId;
      }

      id = R.id.tv_flash_sale_right_prom_price;
      TextView tvFlashSaleRightPromPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleRightPromPrice == null) {
        break missingId;
      }

      // The last lookup. Its id drops the flash_sale part, the same way the left flag's id does.
      id = R.id.iv_right_marketing_price_flag;
      ImageView ivRightMarketingPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMarketingPriceFlag == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. If the layout root is not a RelativeLayout,
      // the cast throws ClassCastException.
      return new CmsChipAreaThreeFlashSaleItemBinding((RelativeLayout) rootView, ivFlashSaleBg, llFromTheStartOrEnd, tvFlashSaleLabel, tvHour, tvMinutes, tvSecond, rlFlashSaleLeftItem, ivFlashSaleLeftPromotionPicture, rlFlashSaleLeftPrice, rlFlashSaleLeftPromPrice, ivFlashSaleLeftPromUnit, tvFlashSaleLeftPromPrice, ivLeftMarketingPriceFlag, rlFlashSaleRightItem, ivFlashSaleRightPromotionPicture, rlFlashSaleRightPrice, rlFlashSaleRightPromPrice, ivFlashSaleRightPromUnit, tvFlashSaleRightPromPrice, ivRightMarketingPriceFlag);
    }
    // getResourceName returns the full package:id/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here with a NullPointerException, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
