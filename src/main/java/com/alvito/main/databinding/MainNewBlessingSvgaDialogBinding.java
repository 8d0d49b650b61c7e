/*
 * Binds main_new_blessing_svga_dialog: a RelativeLayout root whose single required child, an
 * SVGAImageView, is looked up by id in bind. Both inflate overloads funnel into bind, so a layout
 * missing that id surfaces as a NullPointerException at inflation time rather than later at field
 * use.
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

public final class MainNewBlessingSvgaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgaIvBfdNewBlessingImage;

  private MainNewBlessingSvgaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaIvBfdNewBlessingImage) {
    this.rootView = rootView;
    this.svgaIvBfdNewBlessingImage = svgaIvBfdNewBlessingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBlessingSvgaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBlessingSvgaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so bind gets the inflated
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_new_blessing_svga_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBlessingSvgaDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.svga_iv_bfd_new_blessing_image;
      // Only descendants of rootView are searched, so this id cannot sit on the root view itself.
      SVGAImageView svgaIvBfdNewBlessingImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvBfdNewBlessingImage == null) {
        break missingId;
      }

      return new MainNewBlessingSvgaDialogBinding((RelativeLayout) rootView,
          svgaIvBfdNewBlessingImage);
    }
    // Only one id is ever tried, so the message always names svga_iv_bfd_new_blessing_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
