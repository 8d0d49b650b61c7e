/*
 * Holds typed references to the views of the wallet_welfare_coupon_detail_activity layout, whose
 * root is a LinearLayout. Either inflate overload inflates that layout and passes the root to
 * bind. bind looks up each required child by ID and hands them all to the private constructor, and
 * it can also be called directly on a view tree inflated elsewhere. The binding is built once and
 * never changes, so callers read the public final fields after bind succeeds. A missing child
 * makes bind throw instead of returning a partly filled object.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.module.wallet.R;
import com.github.easyview.EasyTextView;

/**
 * Instances only come from bind, since the constructor is private; every field is assigned exactly
 * once there and is non-null when bind returns.
 */
public final class WalletWelfareCouponDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, and typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionExtend;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCouponStatus;

  @NonNull
  public final LinearLayout llActionExtend;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvActionExtend;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final EasyTextView tvFaceBalance;

  @NonNull
  public final TextView tvNumberTip;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own, so the
   * non-null guarantee rests entirely on bind.
   */
  private WalletWelfareCouponDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivActionExtend, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivCouponStatus, @NonNull LinearLayout llActionExtend,
      @NonNull LinearLayout llDetail, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvActionExtend, @NonNull TextView tvCount, @NonNull TextView tvCouponType,
      @NonNull TextView tvDetail, @NonNull EasyTextView tvFaceBalance,
      @NonNull TextView tvNumberTip, @NonNull TextView tvOverlay, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUseTips, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivActionExtend = ivActionExtend;
    this.ivBack = ivBack;
    this.ivCouponStatus = ivCouponStatus;
    this.llActionExtend = llActionExtend;
    this.llDetail = llDetail;
    this.tabLayout = tabLayout;
    this.tvActionExtend = tvActionExtend;
    this.tvCount = tvCount;
    this.tvCouponType = tvCouponType;
    this.tvDetail = tvDetail;
    this.tvFaceBalance = tvFaceBalance;
    this.tvNumberTip = tvNumberTip;
    this.tvOverlay = tvOverlay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUseTips = tvUseTips;
    this.vp2 = vp2;
  }

  /**
   * Returns the same object that was passed to bind, the outermost view that the caller sets as
   * content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params
   * until it is added to a container.
   */
  @NonNull
  public static WalletWelfareCouponDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletWelfareCouponDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. attachToRoot stays false so the inflated root itself comes back rather than the
    // parent, which bind needs to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.wallet_welfare_coupon_detail_activity, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required ID in a fixed order. For example, if
   * tv_count is absent, the lookups from iv_action_extend through tv_action_extend succeed, id is
   * left at R.id.tv_count, and the later views are never searched.
   */
  @NonNull
  public static WalletWelfareCouponDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_action_extend;
      // The lookup result is cast to the variable's type, so a view with this ID but a different
      // class fails with ClassCastException rather than the missing-view error.
      AppCompatImageView ivActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivActionExtend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coupon_status;
      ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_extend;
      LinearLayout llActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (llActionExtend == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_extend;
      TextView tvActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExtend == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_face_balance;
      EasyTextView tvFaceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBalance == null) {
        break missingId;
      }

      id = R.id.tv_number_tip;
      TextView tvNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_overlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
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

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new WalletWelfareCouponDetailActivityBinding((LinearLayout) rootView, ivActionExtend,
          ivBack, ivCouponStatus, llActionExtend, llDetail, tabLayout, tvActionExtend, tvCount,
          tvCouponType, tvDetail, tvFaceBalance, tvNumberTip, tvOverlay, tvTime, tvTitle, tvUseTips,
          vp2);
    }
    // Turns the numeric ID into its full resource name so the error points to the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
