/*
 * inflate creates the dialog's view tree and passes its root to bind. bind finds the animation
 * view by id and wraps both views, or throws a NullPointerException naming
 * svga_iv_bfd_new_gift_image when that view is missing. Only bind calls the private constructor.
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

import com.alvito.lib.svg.SVGAImageView;
import com.alvito.main.R;

/**
 * Binding for main_new_birthday_gift_svga_dialog: a RelativeLayout root and one required
 * SVGAImageView from com.alvito.lib.svg.
 */
public final class MainNewBirthdayGiftSvgaDialogBinding implements ViewBinding {
  /**
   * Its RelativeLayout type is what getRoot returns. bind enforces it with a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgaIvBfdNewGiftImage;

  private MainNewBirthdayGiftSvgaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaIvBfdNewGiftImage) {
    this.rootView = rootView;
    this.svgaIvBfdNewGiftImage = svgaIvBfdNewGiftImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBirthdayGiftSvgaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBirthdayGiftSvgaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.main_new_birthday_gift_svga_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBirthdayGiftSvgaDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A null result skips construction and reaches the throw with id set to the missing view.
    missingId: {
      id = R.id.svga_iv_bfd_new_gift_image;
      SVGAImageView svgaIvBfdNewGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvBfdNewGiftImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException even when the animation view
      // was found.
      return new MainNewBirthdayGiftSvgaDialogBinding((RelativeLayout) rootView,
          svgaIvBfdNewGiftImage);
    }
    // Resolves the missing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
