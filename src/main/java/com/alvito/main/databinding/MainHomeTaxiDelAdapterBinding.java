/*
 * Binds the main_home_taxi_del_adapter layout, whose only required child is the banner view under
 * an EasyLinearLayout root. inflate builds the tree, and bind checks for that child before
 * building the binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.CantBannerViewpager;
import com.github.easyview.EasyLinearLayout;

public final class MainHomeTaxiDelAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final CantBannerViewpager banner;

  private MainHomeTaxiDelAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull CantBannerViewpager banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTaxiDelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTaxiDelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. Attaching is then done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_taxi_del_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTaxiDelAdapterBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a missing banner throws at once, with the
    // message built from the resource name of R.id.banner.
    int id = R.id.banner;
    CantBannerViewpager banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not an EasyLinearLayout throws ClassCastException here.
    return new MainHomeTaxiDelAdapterBinding((EasyLinearLayout) rootView, banner);
  }
}
