/*
 * Binds a layout rooted in a RoundFrameLayout that holds one GifImageView, bannerImage. Either
 * inflate overload builds the tree and defers to bind. bind finds the child, casts the root and
 * returns the binding, or throws naming the missing ID.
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
import com.kproduce.roundcorners.RoundFrameLayout;

import pl.droidsonroids.gif.GifImageView;

public final class MainItemPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final GifImageView bannerImage;

  /**
   * Reached only from bind after bannerImage was found, so both fields are non-null.
   */
  private MainItemPageIndicatorBinding(@NonNull RoundFrameLayout rootView,
      @NonNull GifImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; the parent, when given, only shapes layout parameters, and
    // addView runs only for attachToParent true.
    View root = inflater.inflate(R.layout.main_item_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPageIndicatorBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_image;
      GifImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RoundFrameLayout, even though the child
      // was found.
      return new MainItemPageIndicatorBinding((RoundFrameLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
