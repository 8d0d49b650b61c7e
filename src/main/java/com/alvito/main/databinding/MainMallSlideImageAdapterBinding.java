/*
 * Binds the main_mall_slide_image_adapter layout, rooted at a RelativeLayout, to its single
 * GifImageView. inflate inflates the layout detached, optionally attaches it to the parent, and
 * calls bind, which finds iv_image or throws with that ID's resource name.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainMallSlideImageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A GifImageView from pl.droidsonroids.gif, so the layout must declare that class at iv_image or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView ivImage;

  private MainMallSlideImageAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSlideImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSlideImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_slide_image_adapter, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSlideImageAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report iv_image.
    missingId: {
      id = R.id.iv_image;
      GifImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MainMallSlideImageAdapterBinding((RelativeLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
