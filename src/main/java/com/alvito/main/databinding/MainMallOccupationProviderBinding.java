/*
 * Binds the main_mall_occupation_provider layout: a ConstraintLayout root with four
 * RoundedImageView children, image1 to image4. Both inflate overloads lead to bind, which resolves
 * the four images in number order and throws on the first one it cannot find.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alvito.main.R;

public final class MainMallOccupationProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final RoundedImageView image4;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private MainMallOccupationProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2,
      @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallOccupationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallOccupationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_occupation_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallOccupationProviderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so the error path can name the missing image. With image3
    // absent, image1 and image2 are found, image4 is never searched, and the exception names
    // image3.
    missingId: {
      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      RoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // The unchecked cast means the layout root must be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new MainMallOccupationProviderBinding((ConstraintLayout) rootView, image1, image2, image3, image4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
