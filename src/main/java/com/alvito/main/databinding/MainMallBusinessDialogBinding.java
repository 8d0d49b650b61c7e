/*
 * Binds the main_mall_business_dialog layout by finding an ImageView and a GifImageView under a
 * LinearLayout root. Both inflate overloads end in bind, which checks close_bt and then top_image.
 * It builds the holder only when both exist and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainMallBusinessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  /**
   * Declared as GifImageView, so the view under top_image must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView topImage;

  private MainMallBusinessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull GifImageView topImage) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallBusinessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned for bind; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.main_mall_business_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallBusinessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the current lookup so the error path below reports it.
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.top_image;
      GifImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new MainMallBusinessDialogBinding((LinearLayout) rootView, closeBt, topImage);
    }
    // Example: if close_bt is absent, the block breaks at once with id equal to R.id.close_bt, so
    // top_image is never looked up and only close_bt is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
