/*
 * Inflates or wraps a view tree from R.layout.welfare_benefits_template_download_adapter and holds
 * its EasyLinearLayout root with five children: easyTvDownloadTemplate and four TextViews. The
 * one-argument inflate delegates with no parent, and the three-argument one inflates and may
 * attach. Both hand the view to bind, which resolves every id or throws, so no instance is ever
 * partly bound.
 */
package com.alvito.module.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class WelfareBenefitsTemplateDownloadAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyTextView easyTvDownloadTemplate;

  @NonNull
  public final TextView tvFriendlyReminder;

  @NonNull
  public final TextView tvTipContent1;

  @NonNull
  public final TextView tvTipContent2;

  @NonNull
  public final TextView tvTipsTitle;

  private WelfareBenefitsTemplateDownloadAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyTextView easyTvDownloadTemplate, @NonNull TextView tvFriendlyReminder,
      @NonNull TextView tvTipContent1, @NonNull TextView tvTipContent2,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.easyTvDownloadTemplate = easyTvDownloadTemplate;
    this.tvFriendlyReminder = tvFriendlyReminder;
    this.tvTipContent1 = tvTipContent1;
    this.tvTipContent2 = tvTipContent2;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareBenefitsTemplateDownloadAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not converted to layout
    // params, so the caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareBenefitsTemplateDownloadAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfare_benefits_template_download_adapter, parent, false);
    // Adding the view by hand after inflating keeps the returned view the layout root rather than
    // parent; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareBenefitsTemplateDownloadAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so breaking out lets the shared throw below name
    // exactly the first missing view, in the order easy_tv_download_template,
    // tv_friendly_reminder, tv_tip_content1, tv_tip_content2, tv_tips_title.
    missingId: {
      id = R.id.easy_tv_download_template;
      EasyTextView easyTvDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (easyTvDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.tv_friendly_reminder;
      TextView tvFriendlyReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendlyReminder == null) {
        break missingId;
      }

      id = R.id.tv_tip_content1;
      TextView tvTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content2;
      TextView tvTipContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // A root that is not an EasyLinearLayout fails this cast with ClassCastException even when
      // all five children were found.
      return new WelfareBenefitsTemplateDownloadAdapterBinding((EasyLinearLayout) rootView,
          easyTvDownloadTemplate, tvFriendlyReminder, tvTipContent1, tvTipContent2, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
