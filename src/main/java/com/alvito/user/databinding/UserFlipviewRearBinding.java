/*
 * Holds typed references to the views of the user_flipview_rear layout: inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind, which looks up the single
 * image view and wraps both in a new instance. Both fields are final, so a binding refers to one
 * fixed tree for its whole life.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserFlipviewRearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewRear;

  private UserFlipviewRearBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageviewRear) {
    this.rootView = rootView;
    this.imageviewRear = imageviewRear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFlipviewRearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFlipviewRearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // layout's attributes; attaching is done separately below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.user_flipview_rear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFlipviewRearBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageview_rear;
      ImageView imageviewRear = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRear == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new UserFlipviewRearBinding((FrameLayout) rootView, imageviewRear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
