/*
 * Binds the main_mall_index_slice_ads_adapter layout, a LinearLayout root holding a
 * BannerViewPager, a CmsComponentBannerIndicator, a GifImageView and an EasyRelativeLayout, into
 * one object. inflate creates the layout and passes its root to bind, which looks up the four
 * children by id in a fixed order. bind throws an exception naming the first child it cannot find.
 * The root is kept only for getRoot and is not one of the four public fields.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.alvito.main.R;
import com.github.easyview.EasyRelativeLayout;
import com.zhpan.bannerview.BannerViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class MainMallIndexSliceAdsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  @NonNull
  public final GifImageView ivImage;

  @NonNull
  public final EasyRelativeLayout rlAdvBanner;

  private MainMallIndexSliceAdsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull CmsComponentBannerIndicator indicatorView,
      @NonNull GifImageView ivImage, @NonNull EasyRelativeLayout rlAdvBanner) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.ivImage = ivImage;
    this.rlAdvBanner = rlAdvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallIndexSliceAdsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallIndexSliceAdsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root. When attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_mall_index_slice_ads_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. That cast happens only at the return, so a wrong root type
   * throws ClassCastException only after all four lookups have succeeded.
   */
  @NonNull
  public static MainMallIndexSliceAdsAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its id is reported in the exception.
    int id;
    missingId: {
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

      id = R.id.iv_image;
      GifImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_adv_banner;
      EasyRelativeLayout rlAdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvBanner == null) {
        break missingId;
      }

      return new MainMallIndexSliceAdsAdapterBinding((LinearLayout) rootView, bannerView,
          indicatorView, ivImage, rlAdvBanner);
    }
    // If banner_view is present but indicator_view is not, id still holds R.id.indicator_view
    // here, so the message names that view, and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
