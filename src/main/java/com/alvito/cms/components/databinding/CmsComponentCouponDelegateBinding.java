/*
 * Gives typed access to the cms_component_coupon_delegate layout. Its LinearLayout root holds the
 * linkClick LinearLayout, title and tips texts, an arrow image, a countdown block and a
 * RecyclerView. The countdown block is made of a CmsCountDownTextView plus hour, minute and second
 * texts. inflate builds the tree and passes its root to bind, which resolves all ten children in a
 * fixed order and stops at the first missing one.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvito.cms.components.widgets.CmsCountDownTextView;
import com.alvito.cms.components.R;

public final class CmsComponentCouponDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkClick;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final CmsCountDownTextView countDownTv;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional and several share a type, so swapping tvHour and tvMinutes would
   * still compile but wire the wrong views. The call in bind must keep this order.
   */
  private CmsComponentCouponDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linkClick,
      @NonNull TextView title,
      @NonNull TextView tips,
      @NonNull ImageView arrow,
      @NonNull LinearLayout countdownLayout,
      @NonNull CmsCountDownTextView countDownTv,
      @NonNull TextView tvHour,
      @NonNull TextView tvMinutes,
      @NonNull TextView tvSecond,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linkClick = linkClick;
    this.title = title;
    this.tips = tips;
    this.arrow = arrow;
    this.countdownLayout = countdownLayout;
    this.countDownTv = countDownTv;
    this.tvHour = tvHour;
    this.tvMinutes = tvMinutes;
    this.tvSecond = tvSecond;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentCouponDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentCouponDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, LayoutInflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.cms_component_coupon_delegate, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentCouponDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order. If a layout lacks both tips and tv_second,
    // only tips is reported, because it is the third of the ten ids and the block is left before
    // tv_second is tried.
    missingId: {
      id = R.id.link_click;
      LinearLayout linkClick = ViewBindings.findChildViewById(rootView, id);
      if (linkClick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // CmsCountDownTextView throws ClassCastException at this assignment instead of reaching the
      // null check.
      CmsCountDownTextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to LinearLayout, which the
      // layout must use as its top element.
      return new CmsComponentCouponDelegateBinding((LinearLayout) rootView, linkClick, title, tips, arrow, countdownLayout, countDownTv, tvHour, tvMinutes, tvSecond, recyclerView);
    }
    // Views already found before the failure are discarded; only the id of the failed step goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
