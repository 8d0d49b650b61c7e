/*
 * Binds the main_new_blessing_gif_dialog layout, whose RelativeLayout root holds one required
 * EasyImageView found by id. The inflate overloads create the tree and pass it to bind. bind
 * returns an instance only when that child exists and otherwise throws a NullPointerException
 * naming its id.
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
import com.github.easyview.EasyImageView;

public final class MainNewBlessingGifDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyImageView eivBfdNewBlessingImage;

  private MainNewBlessingGifDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyImageView eivBfdNewBlessingImage) {
    this.rootView = rootView;
    this.eivBfdNewBlessingImage = eivBfdNewBlessingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBlessingGifDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBlessingGifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets bind work on the layout's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_new_blessing_gif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBlessingGifDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.eiv_bfd_new_blessing_image;
      EasyImageView eivBfdNewBlessingImage = ViewBindings.findChildViewById(rootView, id);
      if (eivBfdNewBlessingImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new MainNewBlessingGifDialogBinding((RelativeLayout) rootView,
          eivBfdNewBlessingImage);
    }
    // With a single lookup, id here can only be R.id.eiv_bfd_new_blessing_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
