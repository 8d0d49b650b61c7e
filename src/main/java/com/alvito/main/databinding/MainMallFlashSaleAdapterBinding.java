/*
 * Turns the main_mall_flash_sale_adapter layout, whose root is a RoundLinearLayout, into an object
 * with eighteen public view fields. The inflate overloads create the layout and pass the root to
 * bind. bind looks up seventeen views by id in declaration order and breaks out to a single throw
 * at the first absent one. The remaining field, rll, is the root itself. Only the private
 * constructor stores the views, so every instance comes from a bind in which all lookups
 * succeeded.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.utils.CountDownTextView;
import com.alvito.main.R;
import com.github.easyview.EasyTextView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainMallFlashSaleAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EasyTextView easyTvOutOfStock;

  @NonNull
  public final ImageView ivDiscountMiddleIcon;

  @NonNull
  public final ImageView ivDiscountVIcon;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivImageBangStick;

  @NonNull
  public final AppCompatImageView ivOriginUnit;

  @NonNull
  public final AppCompatImageView ivUnit;

  @NonNull
  public final RelativeLayout rlDiscountPrice;

  @NonNull
  public final RelativeLayout rlGoodsName;

  @NonNull
  public final RelativeLayout rlOriginPrice;

  @NonNull
  public final RelativeLayout rlOutOfStock;

  /**
   * Never looked up by id: bind assigns the root itself here, so rll and getRoot() return the same
   * RoundLinearLayout.
   */
  @NonNull
  public final RoundLinearLayout rll;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final EasyTextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final CountDownTextView tvGoodsTips;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Arguments are stored as given, by reference.
   */
  private MainMallFlashSaleAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EasyTextView easyTvOutOfStock, @NonNull ImageView ivDiscountMiddleIcon,
      @NonNull ImageView ivDiscountVIcon, @NonNull AppCompatImageView ivGoods,
      @NonNull AppCompatImageView ivImageBangStick, @NonNull AppCompatImageView ivOriginUnit,
      @NonNull AppCompatImageView ivUnit, @NonNull RelativeLayout rlDiscountPrice,
      @NonNull RelativeLayout rlGoodsName, @NonNull RelativeLayout rlOriginPrice,
      @NonNull RelativeLayout rlOutOfStock, @NonNull RoundLinearLayout rll,
      @NonNull TextView tvDiscount, @NonNull EasyTextView tvDiscountPrice,
      @NonNull TextView tvGoodsName, @NonNull CountDownTextView tvGoodsTips,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.easyTvOutOfStock = easyTvOutOfStock;
    this.ivDiscountMiddleIcon = ivDiscountMiddleIcon;
    this.ivDiscountVIcon = ivDiscountVIcon;
    this.ivGoods = ivGoods;
    this.ivImageBangStick = ivImageBangStick;
    this.ivOriginUnit = ivOriginUnit;
    this.ivUnit = ivUnit;
    this.rlDiscountPrice = rlDiscountPrice;
    this.rlGoodsName = rlGoodsName;
    this.rlOriginPrice = rlOriginPrice;
    this.rlOutOfStock = rlOutOfStock;
    this.rll = rll;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsTips = tvGoodsTips;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallFlashSaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallFlashSaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching even when attachToParent is true, because attaching is
    // done explicitly below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_mall_flash_sale_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallFlashSaleAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so breaking out leaves id pointing at the
    // first view that was not found. For example, if every view through tv_discount_price exists
    // but tv_goods_name does not, the error reports the tv_goods_name entry.
    missingId: {
      id = R.id.easy_tv_out_of_stock;
      EasyTextView easyTvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (easyTvOutOfStock == null) {
        break missingId;
      }

      id = R.id.iv_discount_middle_icon;
      ImageView ivDiscountMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMiddleIcon == null) {
        break missingId;
      }

      id = R.id.iv_discount_v_icon;
      ImageView ivDiscountVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountVIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      AppCompatImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_image_bang_stick;
      AppCompatImageView ivImageBangStick = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBangStick == null) {
        break missingId;
      }

      id = R.id.iv_origin_unit;
      AppCompatImageView ivOriginUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginUnit == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      AppCompatImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.rl_discount_price;
      RelativeLayout rlDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountPrice == null) {
        break missingId;
      }

      id = R.id.rl_goods_name;
      RelativeLayout rlGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsName == null) {
        break missingId;
      }

      id = R.id.rl_origin_price;
      RelativeLayout rlOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginPrice == null) {
        break missingId;
      }

      id = R.id.rl_out_of_stock;
      RelativeLayout rlOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfStock == null) {
        break missingId;
      }

      // There is no lookup or null check here, because rll is the root view itself. The cast runs
      // after the first ten lookups. So if one of those ten is missing, the missing-view error
      // wins. Otherwise a root that is not a RoundLinearLayout throws ClassCastException before
      // the remaining lookups are tried.
      RoundLinearLayout rll = (RoundLinearLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      EasyTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_tips;
      CountDownTextView tvGoodsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTips == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several parameters share
      // a type, such as ImageView, AppCompatImageView, RelativeLayout and TextView, so swapping
      // two of them would still compile but store the wrong view in a field.
      return new MainMallFlashSaleAdapterBinding((RoundLinearLayout) rootView, easyTvOutOfStock,
          ivDiscountMiddleIcon, ivDiscountVIcon, ivGoods, ivImageBangStick, ivOriginUnit, ivUnit,
          rlDiscountPrice, rlGoodsName, rlOriginPrice, rlOutOfStock, rll, tvDiscount,
          tvDiscountPrice, tvGoodsName, tvGoodsTips, tvOriginPrice, tvSalePrice);
    }
    // getResourceName returns the full resource name of id, so the message identifies the exact
    // layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
