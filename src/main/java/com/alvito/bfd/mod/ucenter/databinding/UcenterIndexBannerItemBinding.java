/*
 * Connects the ucenter_index_banner_item layout to its single EasyImageView field, with the root
 * typed as EasyRelativeLayout. Inflation goes through bind, which either returns the binding or
 * throws a NullPointerException naming banner_image when that view is absent.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;

public final class UcenterIndexBannerItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyImageView bannerImage;

  private UcenterIndexBannerItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterIndexBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated root is passed on; when attachToParent is true, a null parent raises a
    // NullPointerException at addView before bind runs.
    View root = inflater.inflate(R.layout.ucenter_index_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterIndexBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      // findChildViewById searches beneath the root, so banner_image must be a descendant; an id
      // on the root itself is not matched.
      EasyImageView bannerImage = (EasyImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root cast requires an EasyRelativeLayout at the top of the layout and throws
      // ClassCastException otherwise.
      return new UcenterIndexBannerItemBinding((EasyRelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
