/*
 * Inflates or wraps the view tree of R.layout.welfare_my_benefit_chaim_detail_activity and holds
 * its RelativeLayout root with ten children: the topBar XTopToolBar, the tvApply RoundTextView,
 * the bottom and llDetail LinearLayouts, the ivPic ImageView and five TextViews. The one-argument
 * inflate passes no parent, while the three-argument form can place the tree in a container.
 * Either way, bind resolves all ten ids in a fixed order and either returns a fully populated
 * instance or throws.
 */
package com.alvito.module.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.welfare.R;
import com.kproduce.roundcorners.RoundTextView;

public final class WelfareMyBenefitChaimDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RoundTextView tvApply;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private WelfareMyBenefitChaimDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView ivPic, @NonNull LinearLayout llDetail,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAmount, @NonNull RoundTextView tvApply,
      @NonNull TextView tvApplyAmount, @NonNull TextView tvCondition, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivPic = ivPic;
    this.llDetail = llDetail;
    this.topBar = topBar;
    this.tvAmount = tvAmount;
    this.tvApply = tvApply;
    this.tvApplyAmount = tvApplyAmount;
    this.tvCondition = tvCondition;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareMyBenefitChaimDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params until
    // it is placed in a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareMyBenefitChaimDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns this layout's root; giving parent still lets
    // the inflater create matching layout params.
    View root = inflater.inflate(R.layout.welfare_my_benefit_chaim_detail_activity, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareMyBenefitChaimDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run bottom, iv_pic, ll_detail, top_bar, tv_amount, tv_apply,
    // tv_apply_amount, tv_condition, tv_status, tv_title, and id is overwritten before each, so a
    // break carries the first missing one. If only tv_status and tv_title were absent, the message
    // would name tv_status.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      // Assigning to a RoundTextView casts the found view, so a view of another class under this
      // id throws ClassCastException here rather than the missing-view message.
      RoundTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_amount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new WelfareMyBenefitChaimDetailActivityBinding((RelativeLayout) rootView, bottom,
          ivPic, llDetail, topBar, tvAmount, tvApply, tvApplyAmount, tvCondition, tvStatus,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
