/*
 * Binds the home_task_sign_success_popup layout, a RelativeLayout root with two images, four text
 * views and an EasyTextView among them, to final typed fields. Inflation always goes through bind,
 * which resolves the six required views in order. bind returns a complete binding only when every
 * view exists, and otherwise throws NullPointerException with the missing view's resource name.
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
import com.github.easyview.EasyTextView;

public final class HomeTaskSignSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLightBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EasyTextView tvGetMore;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardTitle;

  private HomeTaskSignSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLightBg,
      @NonNull TextView tvCancel, @NonNull EasyTextView tvGetMore, @NonNull TextView tvRewardDesc,
      @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLightBg = ivLightBg;
    this.tvCancel = tvCancel;
    this.tvGetMore = tvGetMore;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaskSignSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the popup root is created detached, and any layout_ attributes
    // on it are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTaskSignSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so the method's return is the popup root itself. Attaching,
    // when requested, is a separate addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.home_task_sign_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskSignSuccessPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id unchanged. If tv_get_more is missing, id is
    // R.id.tv_get_more after iv_icon, iv_light_bg and tv_cancel were found.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_light_bg;
      AppCompatImageView ivLightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLightBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_more;
      EasyTextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // All six views are present at this point. A root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new HomeTaskSignSuccessPopupBinding((RelativeLayout) rootView, ivIcon, ivLightBg,
          tvCancel, tvGetMore, tvRewardDesc, tvRewardTitle);
    }
    // The numeric ID becomes a readable resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
