/*
 * Binds the mall_feature_banner_delegate layout: a ConstraintLayout root containing a
 * BannerViewPager and a FeatureBannerIndicator. inflate builds the tree and passes it to bind.
 * bind looks up the pager before the indicator and throws with the first missing id, so an
 * instance always carries both views.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.FeatureBannerIndicator;
import com.zhpan.bannerview.BannerViewPager;

public final class MallFeatureBannerDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FeatureBannerIndicator indicatorView;

  private MallFeatureBannerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull FeatureBannerIndicator indicatorView) {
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
  public static MallFeatureBannerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFeatureBannerDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.mall_feature_banner_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFeatureBannerDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked first, so a layout missing both children reports banner_view.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // Cast to FeatureBannerIndicator at assignment, so a view with this id but another class
      // throws a ClassCastException rather than the missing-id error.
      FeatureBannerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Reached only with both views found. A root other than a ConstraintLayout fails here.
      return new MallFeatureBannerDelegateBinding((ConstraintLayout) rootView, bannerView,
          indicatorView);
    }
    // The message carries the full resource name of the missing id, or Resources.NotFoundException
    // is thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
