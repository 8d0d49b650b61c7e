/*
 * Binds a section layout with an EasyLinearLayout root to a CantBannerViewpager, an arrow image, a
 * RelativeLayout header and two text views. inflate loads the layout, optionally attaches it to
 * the parent, and hands the root to bind. bind searches for the five children in field order and
 * returns a binding only when every one is found. Otherwise it throws for the first missing id, so
 * callers never see a partially filled binding.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;
import com.alvito.lib.widget.banner.CantBannerViewpager;
import com.github.easyview.EasyLinearLayout;

public final class HomeIncentiveTaskSimleDelegateBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final CantBannerViewpager banner;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeIncentiveTaskSimleDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull CantBannerViewpager banner, @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivArrow = ivArrow;
    this.rlTop = rlTop;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIncentiveTaskSimleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIncentiveTaskSimleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The explicit attach below runs when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_incentive_task_simle_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIncentiveTaskSimleDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      CantBannerViewpager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      // All five lookups passed to get here; the cast requires the layout root to be an
      // EasyLinearLayout.
      return new HomeIncentiveTaskSimleDelegateBinding((EasyLinearLayout) rootView, banner, ivArrow,
          rlTop, tvSubTitle, tvTitle);
    }
    // Builds the message from the id of the failed lookup. If banner, iv_arrow and rl_top are
    // found but tv_sub_title is not, the message names tv_sub_title and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
