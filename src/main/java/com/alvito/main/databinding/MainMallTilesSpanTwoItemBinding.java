/*
 * Binds the views of the main_mall_tiles_span_two_item layout to typed, non-null fields so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind, which can also be called directly on a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order and builds the instance only
 * when every one is found. The first missing id ends the search and is reported by name in a
 * NullPointerException. The fields are final, so an instance keeps the views found at bind time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.utils.CountDownTextView;
import com.alvito.main.R;
import com.alvito.main.view.ExclusivePriceView;
import com.alvito.main.view.MarkingPriceView;

public final class MainMallTilesSpanTwoItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExclusivePriceView exclusivePrice1;

  @NonNull
  public final ExclusivePriceView exclusivePrice2;

  @NonNull
  public final ImageView ivFirstPrice;

  @NonNull
  public final ImageView ivLogoFirst;

  @NonNull
  public final ImageView ivLogoSecond;

  @NonNull
  public final ImageView ivSecondPrice;

  @NonNull
  public final AppCompatImageView ivSoft;

  /**
   * Not found by id: bind fills it by casting the root, so it refers to the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RelativeLayout llFirstPrice;

  @NonNull
  public final RelativeLayout llSecondPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MarkingPriceView markingPrice1;

  @NonNull
  public final MarkingPriceView markingPrice2;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewSoftFirst;

  @NonNull
  public final ImageView viewSoftSecond;

  /**
   * Private, so instances come only from bind after every required view has been found; it stores
   * each argument as given.
   */
  private MainMallTilesSpanTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExclusivePriceView exclusivePrice1, @NonNull ExclusivePriceView exclusivePrice2,
      @NonNull ImageView ivFirstPrice, @NonNull ImageView ivLogoFirst,
      @NonNull ImageView ivLogoSecond, @NonNull ImageView ivSecondPrice,
      @NonNull AppCompatImageView ivSoft, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCountDown, @NonNull RelativeLayout llFirstPrice,
      @NonNull RelativeLayout llSecondPrice, @NonNull LinearLayout llTime,
      @NonNull MarkingPriceView markingPrice1, @NonNull MarkingPriceView markingPrice2,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvFirstPrice,
      @NonNull TextView tvSecondPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView viewSoftFirst,
      @NonNull ImageView viewSoftSecond) {
    this.rootView = rootView;
    this.exclusivePrice1 = exclusivePrice1;
    this.exclusivePrice2 = exclusivePrice2;
    this.ivFirstPrice = ivFirstPrice;
    this.ivLogoFirst = ivLogoFirst;
    this.ivLogoSecond = ivLogoSecond;
    this.ivSecondPrice = ivSecondPrice;
    this.ivSoft = ivSoft;
    this.llContainer = llContainer;
    this.llCountDown = llCountDown;
    this.llFirstPrice = llFirstPrice;
    this.llSecondPrice = llSecondPrice;
    this.llTime = llTime;
    this.markingPrice1 = markingPrice1;
    this.markingPrice2 = markingPrice2;
    this.tvCountDown = tvCountDown;
    this.tvFirstPrice = tvFirstPrice;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewSoftFirst = viewSoftFirst;
    this.viewSoftSecond = viewSoftSecond;
  }

  /**
   * Returns the root LinearLayout, which the caller must add to a parent itself when inflate was
   * called without attaching.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static MainMallTilesSpanTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params, and attach is always false
   * there; the root is added here instead when attachToParent is true, so that case needs a
   * non-null parent. Either way the tree goes through bind, so a layout lacking a required id
   * throws from this call.
   */
  @NonNull
  public static MainMallTilesSpanTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_tiles_span_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, but the root itself must be a
   * LinearLayout because it is cast for both llContainer and the root field.
   */
  @NonNull
  public static MainMallTilesSpanTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // set; a full pass leaves it only through the return.
    missingId: {
      // Each step stores the id before looking it up, so a null result breaks out carrying that
      // id. For example, if the first six views are found but iv_soft is not, id still holds
      // R.id.iv_soft at the break and the message names iv_soft.
      id = R.id.exclusive_price1;
      ExclusivePriceView exclusivePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrice1 == null) {
        break missingId;
      }

      id = R.id.exclusive_price2;
      ExclusivePriceView exclusivePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrice2 == null) {
        break missingId;
      }

      id = R.id.iv_first_price;
      ImageView ivFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPrice == null) {
        break missingId;
      }

      id = R.id.iv_logo_first;
      ImageView ivLogoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFirst == null) {
        break missingId;
      }

      id = R.id.iv_logo_second;
      ImageView ivLogoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSecond == null) {
        break missingId;
      }

      id = R.id.iv_second_price;
      ImageView ivSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPrice == null) {
        break missingId;
      }

      id = R.id.iv_soft;
      AppCompatImageView ivSoft = ViewBindings.findChildViewById(rootView, id);
      if (ivSoft == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it cannot be missing; a root of another
      // type throws ClassCastException here, before the remaining lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_first_price;
      RelativeLayout llFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFirstPrice == null) {
        break missingId;
      }

      id = R.id.ll_second_price;
      RelativeLayout llSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondPrice == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.marking_price1;
      MarkingPriceView markingPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (markingPrice1 == null) {
        break missingId;
      }

      id = R.id.marking_price2;
      MarkingPriceView markingPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (markingPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_first_price;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_price;
      TextView tvSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_soft_first;
      ImageView viewSoftFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftFirst == null) {
        break missingId;
      }

      id = R.id.view_soft_second;
      ImageView viewSoftSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSoftSecond == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; the root is cast again for the
      // root field, giving the same object as llContainer.
      return new MainMallTilesSpanTwoItemBinding((LinearLayout) rootView, exclusivePrice1,
          exclusivePrice2, ivFirstPrice, ivLogoFirst, ivLogoSecond, ivSecondPrice, ivSoft,
          llContainer, llCountDown, llFirstPrice, llSecondPrice, llTime, markingPrice1,
          markingPrice2, tvCountDown, tvFirstPrice, tvSecondPrice, tvSubTitle, tvTime, tvTitle,
          viewSoftFirst, viewSoftSecond);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // exception text names the absent view, for example one ending in id/iv_soft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
