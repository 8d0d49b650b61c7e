/*
 * Binds the main_home_list_samll_adapter layout, a ConstraintLayout root with a content TextView
 * and a RoundedImageView: the same two views the big adapter binding has, without the read icon
 * and count. inflate produces the view tree, and bind finds content and then image beneath the
 * root and stores them in final fields, so callers reach them without further lookups.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeListSamllAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView image;

  /**
   * The constructor is private, so every instance comes from bind with both views already found.
   */
  private MainHomeListSamllAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListSamllAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListSamllAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false here keeps the inflated root as the return value; the optional
    // addView below attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.main_home_list_samll_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListSamllAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: if content is found but image is not, id now holds R.id.image and the thrown
      // message names the image resource.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new MainHomeListSamllAdapterBinding((ConstraintLayout) rootView, content, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
