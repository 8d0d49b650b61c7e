/*
 * Typed view holder for the main_mall_sea_scape_floor_provider layout: under a ConstraintLayout
 * root it exposes two constraint Groups, a BannerViewPager with a DrawableIndicator, and a
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind looks up each of
 * the five children by id in that order and throws, naming the first missing id, if any is absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;
import com.alvito.main.R;

public final class MainMallSeaScapeFloorProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view, yet it still needs a matching id in the layout,
   * since bind treats it like any other required child.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final DrawableIndicator indicatorView;

  @NonNull
  public final RecyclerView rvScapeFloor;

  private MainMallSeaScapeFloorProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group1,
      @NonNull Group group2,
      @NonNull BannerViewPager bannerView,
      @NonNull DrawableIndicator indicatorView,
      @NonNull RecyclerView rvScapeFloor) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.rvScapeFloor = rvScapeFloor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSeaScapeFloorProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSeaScapeFloorProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.main_mall_sea_scape_floor_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSeaScapeFloorProviderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With indicator_view absent, group1, group2 and banner_view are
    // found, the break skips rv_scape_floor, and the message names indicator_view.
    missingId: {
      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      DrawableIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv_scape_floor;
      RecyclerView rvScapeFloor = ViewBindings.findChildViewById(rootView, id);
      if (rvScapeFloor == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a ConstraintLayout for this cast
      // to pass.
      return new MainMallSeaScapeFloorProviderBinding((ConstraintLayout) rootView, group1, group2, bannerView, indicatorView, rvScapeFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
