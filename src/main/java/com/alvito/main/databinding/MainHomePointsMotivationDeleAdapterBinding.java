/*
 * Binds the views of the main_home_points_motivation_dele_adapter layout into typed final fields,
 * so callers reach each child without their own findViewById calls. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each required child by id in a fixed order and
 * builds the instance only when all of them are present. bind can also be called directly on a
 * view inflated elsewhere. The layout's root fills two fields at once: rootView, returned by
 * getRoot, and rllPointsMotivation hold the same object. A missing child ends binding with a
 * NullPointerException naming that child's id.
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

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;
import com.alvito.main.view.CantBannerViewpager;
import com.github.easyview.EasyLinearLayout;

public final class MainHomePointsMotivationDeleAdapterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes the same object here and to rllPointsMotivation.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final CantBannerViewpager bannerTaskContent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivRankNub1;

  @NonNull
  public final ImageView ivRankNub2;

  @NonNull
  public final ImageView ivRankNub3;

  @NonNull
  public final BaseHeadView leftHeader;

  @NonNull
  public final LinearLayout llPointsRank;

  @NonNull
  public final BaseHeadView middleHeader;

  @NonNull
  public final BaseHeadView rightHeader;

  @NonNull
  public final RelativeLayout rlLeftHeader;

  @NonNull
  public final RelativeLayout rlMiddleHeader;

  @NonNull
  public final RelativeLayout rlRightHeader;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final EasyLinearLayout rllPointsMotivation;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMiddleCount;

  @NonNull
  public final TextView tvMiddleName;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewLeftHeaderBg;

  @NonNull
  public final ImageView viewMiddleHeaderBg;

  @NonNull
  public final ImageView viewRightHeaderBg;

  /**
   * Private, so instances come only from bind after every view has been found. The constructor
   * only stores references and does no checks of its own.
   */
  private MainHomePointsMotivationDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull CantBannerViewpager bannerTaskContent, @NonNull AppCompatImageView ivArrow,
      @NonNull ImageView ivRankNub1, @NonNull ImageView ivRankNub2, @NonNull ImageView ivRankNub3,
      @NonNull BaseHeadView leftHeader, @NonNull LinearLayout llPointsRank,
      @NonNull BaseHeadView middleHeader, @NonNull BaseHeadView rightHeader,
      @NonNull RelativeLayout rlLeftHeader, @NonNull RelativeLayout rlMiddleHeader,
      @NonNull RelativeLayout rlRightHeader, @NonNull RelativeLayout rlTopBar,
      @NonNull EasyLinearLayout rllPointsMotivation, @NonNull TextView tvLeftCount,
      @NonNull TextView tvLeftName, @NonNull TextView tvMiddleCount, @NonNull TextView tvMiddleName,
      @NonNull TextView tvRightCount, @NonNull TextView tvRightName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull ImageView viewLeftHeaderBg,
      @NonNull ImageView viewMiddleHeaderBg, @NonNull ImageView viewRightHeaderBg) {
    this.rootView = rootView;
    this.bannerTaskContent = bannerTaskContent;
    this.ivArrow = ivArrow;
    this.ivRankNub1 = ivRankNub1;
    this.ivRankNub2 = ivRankNub2;
    this.ivRankNub3 = ivRankNub3;
    this.leftHeader = leftHeader;
    this.llPointsRank = llPointsRank;
    this.middleHeader = middleHeader;
    this.rightHeader = rightHeader;
    this.rlLeftHeader = rlLeftHeader;
    this.rlMiddleHeader = rlMiddleHeader;
    this.rlRightHeader = rlRightHeader;
    this.rlTopBar = rlTopBar;
    this.rllPointsMotivation = rllPointsMotivation;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftName = tvLeftName;
    this.tvMiddleCount = tvMiddleCount;
    this.tvMiddleName = tvMiddleName;
    this.tvRightCount = tvRightCount;
    this.tvRightName = tvRightName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLeftHeaderBg = viewLeftHeaderBg;
    this.viewMiddleHeaderBg = viewMiddleHeaderBg;
    this.viewRightHeaderBg = viewRightHeaderBg;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static MainHomePointsMotivationDeleAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePointsMotivationDeleAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. With false the inflater
    // returns the layout's own root rather than the parent, which is what bind needs. The parent
    // only supplies layout params, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.main_home_points_motivation_dele_adapter, parent, false);
    // A caller passing attachToParent as true must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only ones made by inflate. The root must be
   * an EasyLinearLayout, or the cast partway through throws ClassCastException.
   */
  @NonNull
  public static MainHomePointsMotivationDeleAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: with banner_task_content, iv_arrow and iv_rank_nub1 present but iv_rank_nub2
      // absent, the fourth check breaks with id equal to R.id.iv_rank_nub2, and no later lookup
      // runs.
      id = R.id.banner_task_content;
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when the id is absent.
      CantBannerViewpager bannerTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerTaskContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub1;
      ImageView ivRankNub1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub1 == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub2;
      ImageView ivRankNub2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub3;
      ImageView ivRankNub3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub3 == null) {
        break missingId;
      }

      id = R.id.left_header;
      BaseHeadView leftHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = R.id.ll_points_rank;
      LinearLayout llPointsRank = ViewBindings.findChildViewById(rootView, id);
      if (llPointsRank == null) {
        break missingId;
      }

      id = R.id.middle_header;
      BaseHeadView middleHeader = ViewBindings.findChildViewById(rootView, id);
      if (middleHeader == null) {
        break missingId;
      }

      id = R.id.right_header;
      BaseHeadView rightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      id = R.id.rl_left_header;
      RelativeLayout rlLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftHeader == null) {
        break missingId;
      }

      id = R.id.rl_middle_header;
      RelativeLayout rlMiddleHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleHeader == null) {
        break missingId;
      }

      id = R.id.rl_right_header;
      RelativeLayout rlRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRightHeader == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // The root gets no lookup because findChildViewById never matches the root view itself, so
      // it is cast directly. A root of another type fails here with ClassCastException, before
      // tv_left_count and the later children are checked.
      EasyLinearLayout rllPointsMotivation = (EasyLinearLayout) rootView;

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_middle_count;
      TextView tvMiddleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCount == null) {
        break missingId;
      }

      id = R.id.tv_middle_name;
      TextView tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_left_header_bg;
      ImageView viewLeftHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftHeaderBg == null) {
        break missingId;
      }

      id = R.id.view_middle_header_bg;
      ImageView viewMiddleHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleHeaderBg == null) {
        break missingId;
      }

      id = R.id.view_right_header_bg;
      ImageView viewRightHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRightHeaderBg == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, giving the same object as rllPointsMotivation.
      return new MainHomePointsMotivationDeleAdapterBinding((EasyLinearLayout) rootView,
          bannerTaskContent, ivArrow, ivRankNub1, ivRankNub2, ivRankNub3, leftHeader, llPointsRank,
          middleHeader, rightHeader, rlLeftHeader, rlMiddleHeader, rlRightHeader, rlTopBar,
          rllPointsMotivation, tvLeftCount, tvLeftName, tvMiddleCount, tvMiddleName, tvRightCount,
          tvRightName, tvSubTitle, tvTitle, viewLeftHeaderBg, viewMiddleHeaderBg,
          viewRightHeaderBg);
    }
    // getResourceName gives the full package:type/entry form, ending for example in
    // id/iv_rank_nub2. The message therefore names the exact child missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. A layout without a
    // required child fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
