/*
 * Binds a banner item layout whose root is an EasyRelativeLayout to an icon, an EasyTextView and
 * two text views. inflate creates the view tree, attaches it to the parent only on request, and
 * returns bind's result. bind looks up the icon, then the EasyTextView, then the subtitle and then
 * the title, and builds the binding only when all four are present. If one is missing, it stops
 * and throws with that view's resource name.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class HomeIncentiveBannerItemAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTaskContentIcon;

  @NonNull
  public final EasyTextView tvRoundTvGoFinish;

  @NonNull
  public final TextView tvTaskContentSubTitle;

  @NonNull
  public final TextView tvTaskContentTitle;

  private HomeIncentiveBannerItemAdapterBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull AppCompatImageView ivTaskContentIcon, @NonNull EasyTextView tvRoundTvGoFinish,
      @NonNull TextView tvTaskContentSubTitle, @NonNull TextView tvTaskContentTitle) {
    this.rootView = rootView;
    this.ivTaskContentIcon = ivTaskContentIcon;
    this.tvRoundTvGoFinish = tvRoundTvGoFinish;
    this.tvTaskContentSubTitle = tvTaskContentSubTitle;
    this.tvTaskContentTitle = tvTaskContentTitle;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIncentiveBannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIncentiveBannerItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the view. The separate
    // addView runs only for attachToParent true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_incentive_banner_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIncentiveBannerItemAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_task_content_icon;
      AppCompatImageView ivTaskContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskContentIcon == null) {
        break missingId;
      }

      id = R.id.tv_round_tv_go_finish;
      // The lookup is typed as EasyTextView, so the view with this id in the layout must be of
      // that type.
      EasyTextView tvRoundTvGoFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTvGoFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_content_sub_title;
      TextView tvTaskContentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContentSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_content_title;
      TextView tvTaskContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContentTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout root is an
      // EasyRelativeLayout.
      return new HomeIncentiveBannerItemAdapterBinding((EasyRelativeLayout) rootView,
          ivTaskContentIcon, tvRoundTvGoFinish, tvTaskContentSubTitle, tvTaskContentTitle);
    }
    // id still refers to the lookup that failed. For example, if the icon and the EasyTextView are
    // found but tv_task_content_sub_title is not, the message names that id and the title lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
