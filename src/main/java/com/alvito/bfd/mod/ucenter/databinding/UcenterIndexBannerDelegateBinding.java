/*
 * Connects the ucenter_index_banner_delegate layout, rooted in a ConstraintLayout, to a
 * BannerViewPager and a CmsComponentBannerIndicator. inflate hands the inflated root to bind,
 * which requires both children. banner_view is checked first, then indicator_view, and the first
 * absent one ends in a NullPointerException carrying its resource name.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.zhpan.bannerview.BannerViewPager;

public final class UcenterIndexBannerDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  private UcenterIndexBannerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView,
      @NonNull CmsComponentBannerIndicator indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterIndexBannerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterIndexBannerDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent argument must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.ucenter_index_banner_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterIndexBannerDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // The lookup returns a plain View; the cast throws ClassCastException if the element with
      // this id is not a CmsComponentBannerIndicator.
      CmsComponentBannerIndicator indicatorView =
          (CmsComponentBannerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views; the root must be a
      // ConstraintLayout for this cast to succeed.
      return new UcenterIndexBannerDelegateBinding((ConstraintLayout) rootView, bannerView,
          indicatorView);
    }
    // Only banner_view or indicator_view can reach this line, whichever was checked first and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
