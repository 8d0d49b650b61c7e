/*
 * Wraps the user_flipview_front layout, a FrameLayout root with one required ImageView, in a typed
 * reference. inflate loads the layout and optionally attaches it, and bind looks up
 * imageview_front, throwing with its resource name if it is absent.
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

public final class UserFlipviewFrontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewFront;

  private UserFlipviewFrontBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageviewFront) {
    this.rootView = rootView;
    this.imageviewFront = imageviewFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFlipviewFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFlipviewFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_flipview_front, parent, false);
    // parent must be non-null here; inflate above always passes attachToRoot false, so root is
    // this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFlipviewFrontBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id at R.id.imageview_front, so that is the only
    // ID the message can name.
    missingId: {
      id = R.id.imageview_front;
      ImageView imageviewFront = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFront == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new UserFlipviewFrontBinding((FrameLayout) rootView, imageviewFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
