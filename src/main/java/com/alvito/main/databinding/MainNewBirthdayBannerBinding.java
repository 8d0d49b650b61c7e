/*
 * Binds the main_new_birthday_banner layout: a RelativeLayout root with one required RecyclerView.
 * inflate builds the tree and calls bind. bind either finds the list and returns the binding or
 * throws a NullPointerException naming rv_new_birthday_banner.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainNewBirthdayBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNewBirthdayBanner;

  private MainNewBirthdayBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNewBirthdayBanner) {
    this.rootView = rootView;
    this.rvNewBirthdayBanner = rvNewBirthdayBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBirthdayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.main_new_birthday_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBirthdayBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // With a single lookup, a break can only mean rv_new_birthday_banner is absent from the root's
    // descendants.
    missingId: {
      id = R.id.rv_new_birthday_banner;
      RecyclerView rvNewBirthdayBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvNewBirthdayBanner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new MainNewBirthdayBannerBinding((RelativeLayout) rootView, rvNewBirthdayBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
