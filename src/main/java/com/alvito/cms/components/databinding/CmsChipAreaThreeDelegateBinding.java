/*
 * Binds the chip area three delegate layout's five required views to typed fields. bind() looks up
 * each id under the given root, in a fixed order. It either builds an instance holding all five
 * views or throws an exception that names the first id it could not find. The constructor is
 * private, so every instance comes from bind() and none of its fields is null. Both inflate()
 * overloads create the layout and then pass its root to bind().
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.github.easyview.EasyTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.alvito.cms.components.R;

/**
 * Five views plus the root, each one required by bind().
 */
public final class CmsChipAreaThreeDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final EasyTextView easyTvPageNum;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  @NonNull
  public final RecyclerView rv;

  private CmsChipAreaThreeDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull BannerViewPager bannerView,
      @NonNull EasyTextView easyTvPageNum,
      @NonNull CmsComponentBannerIndicator indicatorView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.bannerView = bannerView;
    this.easyTvPageNum = easyTvPageNum;
    this.indicatorView = indicatorView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsChipAreaThreeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsChipAreaThreeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand. This way bind() gets the layout
    // root, not the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.cms_chip_area_three_delegate, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but a null parent with attachToParent set to true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsChipAreaThreeDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id still holding the id just tried. Code past the
    // block runs only on failure.
    missingId: {
      id = R.id.constraint_layout;
      // findChildViewById searches the root's descendants, not the root view itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.easy_tv_page_num;
      EasyTextView easyTvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (easyTvPageNum == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CmsComponentBannerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. If the layout root is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new CmsChipAreaThreeDelegateBinding((ConstraintLayout) rootView, constraintLayout, bannerView, easyTvPageNum, indicatorView, rv);
    }
    // Converts the failing int id into its package:id/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
