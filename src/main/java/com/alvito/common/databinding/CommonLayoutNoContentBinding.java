/*
 * View binding for the empty-content layout. inflate creates common_layout_no_content, and bind
 * looks up its one required child, server_icon, keeping it with the FrameLayout root. A missing
 * server_icon makes bind throw a NullPointerException carrying the id's resource name.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for common_layout_no_content: a FrameLayout holding the round server_icon.
 */
public final class CommonLayoutNoContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView serverIcon;

  private CommonLayoutNoContentBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView serverIcon) {
    this.rootView = rootView;
    this.serverIcon = serverIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated view itself is the root passed to bind. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNoContentBinding bind(@NonNull View rootView) {
    int id = R.id.server_icon;
    CircleImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
    if (serverIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new CommonLayoutNoContentBinding((FrameLayout) rootView, serverIcon);
  }
}
