/*
 * Binds the views of the user_user_editor_activity layout, whose root is a NestedScrollView, to
 * two final fields: a CircleImageView and a RecyclerView. inflate creates the tree without
 * attaching, adds it to a parent on request, and passes the root to bind. bind then finds both
 * children or throws naming the first missing ID.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserUserEditorActivityBinding implements ViewBinding {
  /**
   * Typed NestedScrollView; getRoot returns that type, and bind casts the passed view to it,
   * throwing ClassCastException for any other root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RecyclerView recyclerView;

  private UserUserEditorActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView headImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUserEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUserEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_user_editor_activity, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUserEditorActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, so neither field can hold null.
      return new UserUserEditorActivityBinding((NestedScrollView) rootView, headImage, recyclerView);
    }
    // id names the lookup that failed; head_image is checked first, so it is the one reported when
    // both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
