/*
 * Binds the virtual_thirdly_category_banner_item layout, a LinearLayout root with a
 * BannerViewPager and a CmsComponentBannerIndicator, to typed final fields. inflate builds the
 * tree and passes the root to bind. bind looks up both views by ID and returns the binding, or
 * throws naming whichever ID was missing first.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.zhpan.bannerview.BannerViewPager;
import com.alvito.main.R;

/**
 * Only bind creates instances, and only after both lookups succeed.
 */
public final class VirtualThirdlyCategoryBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  private VirtualThirdlyCategoryBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView,
      @NonNull CmsComponentBannerIndicator indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualThirdlyCategoryBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualThirdlyCategoryBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done separately so that bind receives
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.virtual_thirdly_category_banner_item, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualThirdlyCategoryBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If banner_view is missing, the break happens at once with id set to it, and indicator_view
      // is not searched.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CmsComponentBannerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new VirtualThirdlyCategoryBannerItemBinding((LinearLayout) rootView, bannerView, indicatorView);
    }
    // Converts the saved ID to its resource name so the message shows the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
