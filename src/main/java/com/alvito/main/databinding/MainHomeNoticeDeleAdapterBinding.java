/*
 * Binds an inflated notice layout: a CantBannerViewpager and an icon inside an EasyRelativeLayout
 * root. Both inflate overloads inflate the layout and go through bind. bind finds the two children
 * in order and returns a binding only if both exist.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.CantBannerViewpager;
import com.github.easyview.EasyRelativeLayout;

public final class MainHomeNoticeDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final CantBannerViewpager banner;

  @NonNull
  public final AppCompatImageView ivIcon;

  private MainHomeNoticeDeleAdapterBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull CantBannerViewpager banner, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeNoticeDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeNoticeDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_notice_dele_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeNoticeDeleAdapterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // Looked up first, so if banner and iv_icon are both missing the error names banner.
      CantBannerViewpager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Every field is non-null at this point, matching the NonNull annotations. A root of any
      // type other than EasyRelativeLayout throws ClassCastException.
      return new MainHomeNoticeDeleAdapterBinding((EasyRelativeLayout) rootView, banner, ivIcon);
    }
    // The int id is turned into its resource name so the exception text identifies the child by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
