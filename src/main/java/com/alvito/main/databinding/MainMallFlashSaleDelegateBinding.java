/*
 * Inflates or wraps main_mall_flash_sale_delegate and exposes its twenty-four required children
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves every child by ID
 * under the root, in declaration order, and passes them to the private constructor in the same
 * order. The children form two parallel countdown groups plus a RecyclerView and an empty-state
 * container. If any ID is missing, bind throws a NullPointerException naming the first absent one,
 * so every field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import com.alvito.main.R;

public final class MainMallFlashSaleDelegateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; bind casts the supplied root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup; if the root is not a ViewGroup every lookup fails and the error names arrow.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * rlRushIn through tvSecond and rlToBegin through tvBeginSecond form two parallel groups: a
   * RelativeLayout, time and title TextViews, a LinearLayout, a CountDownTextView, then day,
   * day-unit, hour, minute and second TextViews; only the second group adds ivFlashSaleTips.
   */
  @NonNull
  public final RelativeLayout rlRushIn;

  @NonNull
  public final TextView tvRushInTime;

  @NonNull
  public final TextView tvRushInTitle;

  /**
   * Shares its ID with MainMallChipAreaThreeFlashSaleItemBinding, as do tvHour, tvMinutes and
   * tvSecond; each bind searches only under its own root, so the layouts never pick up each
   * other's views.
   */
  @NonNull
  public final LinearLayout llFromTheStartOrEnd;

  /**
   * The view found under tv_from_the_start_or_end must be a CountDownTextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final com.alvito.common.utils.CountDownTextView tvFromTheStartOrEnd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final RelativeLayout rlToBegin;

  @NonNull
  public final TextView tvToBeginTime;

  @NonNull
  public final TextView tvToBeginTitle;

  @NonNull
  public final ImageView ivFlashSaleTips;

  /**
   * The _two IDs keep the second group distinct: reusing ll_from_the_start_or_end here would make
   * both fields resolve to the first match the search reaches.
   */
  @NonNull
  public final LinearLayout llFromTheStartOrEndTwo;

  @NonNull
  public final com.alvito.common.utils.CountDownTextView tvFromTheStartOrEndTwo;

  @NonNull
  public final TextView tvBeginDay;

  @NonNull
  public final TextView tvBeginDayUnit;

  @NonNull
  public final TextView tvBeginHour;

  @NonNull
  public final TextView tvBeginMinutes;

  @NonNull
  public final TextView tvBeginSecond;

  /**
   * Uses the same rv ID as MainMallChipAreaThreeDelegateBinding; the lookup is scoped to this
   * root.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Required like every other child, so a layout variant without ll_empty cannot be bound here.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Private, so instances exist only after bind finds all twenty-four children. Fourteen TextView
   * parameters, several of them adjacent, mean a reordered argument in bind compiles and silently
   * binds the wrong view.
   */
  private MainMallFlashSaleDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow,
      @NonNull RelativeLayout rlRushIn,
      @NonNull TextView tvRushInTime,
      @NonNull TextView tvRushInTitle,
      @NonNull LinearLayout llFromTheStartOrEnd,
      @NonNull com.alvito.common.utils.CountDownTextView tvFromTheStartOrEnd,
      @NonNull TextView tvDay,
      @NonNull TextView tvDayUnit,
      @NonNull TextView tvHour,
      @NonNull TextView tvMinutes,
      @NonNull TextView tvSecond,
      @NonNull RelativeLayout rlToBegin,
      @NonNull TextView tvToBeginTime,
      @NonNull TextView tvToBeginTitle,
      @NonNull ImageView ivFlashSaleTips,
      @NonNull LinearLayout llFromTheStartOrEndTwo,
      @NonNull com.alvito.common.utils.CountDownTextView tvFromTheStartOrEndTwo,
      @NonNull TextView tvBeginDay,
      @NonNull TextView tvBeginDayUnit,
      @NonNull TextView tvBeginHour,
      @NonNull TextView tvBeginMinutes,
      @NonNull TextView tvBeginSecond,
      @NonNull RecyclerView rv,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rlRushIn = rlRushIn;
    this.tvRushInTime = tvRushInTime;
    this.tvRushInTitle = tvRushInTitle;
    this.llFromTheStartOrEnd = llFromTheStartOrEnd;
    this.tvFromTheStartOrEnd = tvFromTheStartOrEnd;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvSecond = tvSecond;
    this.rlToBegin = rlToBegin;
    this.tvToBeginTime = tvToBeginTime;
    this.tvToBeginTitle = tvToBeginTitle;
    this.ivFlashSaleTips = ivFlashSaleTips;
    this.llFromTheStartOrEndTwo = llFromTheStartOrEndTwo;
    this.tvFromTheStartOrEndTwo = tvFromTheStartOrEndTwo;
    this.tvBeginDay = tvBeginDay;
    this.tvBeginDayUnit = tvBeginDayUnit;
    this.tvBeginHour = tvBeginHour;
    this.tvBeginMinutes = tvBeginMinutes;
    this.tvBeginSecond = tvBeginSecond;
    this.rv = rv;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallFlashSaleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallFlashSaleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, addView attaches the view
    // afterwards, which needs a non-null parent and keeps it attached even if bind throws.
    View root = inflater.inflate(R.layout.main_mall_flash_sale_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallFlashSaleDelegateBinding bind(@NonNull View rootView) {
    // Updated before each lookup and read only after a break, so it names the child that came back
    // null.
    int id;
    // Lookups stop at the first null: if both tv_day_unit and ll_empty are absent, the message
    // names tv_day_unit.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.rl_rush_in;
      RelativeLayout rlRushIn = ViewBindings.findChildViewById(rootView, id);
      if (rlRushIn == null) {
        break missingId;
      }

      id = R.id.tv_rush_in_time;
      TextView tvRushInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRushInTime == null) {
        break missingId;
      }

      id = R.id.tv_rush_in_title;
      TextView tvRushInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRushInTitle == null) {
        break missingId;
      }

      id = R.id.ll_from_the_start_or_end;
      LinearLayout llFromTheStartOrEnd = ViewBindings.findChildViewById(rootView, id);
      if (llFromTheStartOrEnd == null) {
        break missingId;
      }

      id = R.id.tv_from_the_start_or_end;
      // The generic lookup takes its type from this variable, so the same cast rule as for the
      // field applies here.
      com.alvito.common.utils.CountDownTextView tvFromTheStartOrEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTheStartOrEnd == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_to_begin;
      RelativeLayout rlToBegin = ViewBindings.findChildViewById(rootView, id);
      if (rlToBegin == null) {
        break missingId;
      }

      id = R.id.tv_to_begin_time;
      TextView tvToBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_to_begin_title;
      TextView tvToBeginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeginTitle == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_tips;
      ImageView ivFlashSaleTips = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSaleTips == null) {
        break missingId;
      }

      id = R.id.ll_from_the_start_or_end_two;
      LinearLayout llFromTheStartOrEndTwo = ViewBindings.findChildViewById(rootView, id);
      if (llFromTheStartOrEndTwo == null) {
        break missingId;
      }

      id = R.id.tv_from_the_start_or_end_two;
      com.alvito.common.utils.CountDownTextView tvFromTheStartOrEndTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTheStartOrEndTwo == null) {
        break missingId;
      }

      id = R.id.tv_begin_day;
      TextView tvBeginDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDay == null) {
        break missingId;
      }

      id = R.id.tv_begin_day_unit;
      TextView tvBeginDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_begin_hour;
      TextView tvBeginHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginHour == null) {
        break missingId;
      }

      id = R.id.tv_begin_minutes;
      TextView tvBeginMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginMinutes == null) {
        break missingId;
      }

      id = R.id.tv_begin_second;
      TextView tvBeginSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginSecond == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor; the cast requires the root to be a
      // LinearLayout.
      return new MainMallFlashSaleDelegateBinding((LinearLayout) rootView, arrow, rlRushIn, tvRushInTime, tvRushInTitle, llFromTheStartOrEnd, tvFromTheStartOrEnd, tvDay, tvDayUnit, tvHour, tvMinutes, tvSecond, rlToBegin, tvToBeginTime, tvToBeginTitle, ivFlashSaleTips, llFromTheStartOrEndTwo, tvFromTheStartOrEndTwo, tvBeginDay, tvBeginDayUnit, tvBeginHour, tvBeginMinutes, tvBeginSecond, rv, llEmpty);
    }
    // Turns the numeric ID into its package:type/name form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
