/*
 * Binds the mall_feature_slider_item_page layout, whose EasyRelativeLayout root holds one
 * EasyImageView exposed as bannerImage. inflate builds the tree and calls bind, which finds the
 * image by id and throws with its resource name if it is absent.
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
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;

public final class MallFeatureSliderItemPageBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyImageView bannerImage;

  private MallFeatureSliderItemPageBinding(@NonNull EasyRelativeLayout rootView,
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
  public static MallFeatureSliderItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFeatureSliderItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mall_feature_slider_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallFeatureSliderItemPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      // A view with this id that is not an EasyImageView fails the assignment with a
      // ClassCastException.
      EasyImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing image is reported before a wrong root
      // class.
      return new MallFeatureSliderItemPageBinding((EasyRelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
