/*
 * Binds the title-view layout: a LinearLayout root holding a FrameLayout content area and a nested
 * title binding. Both inflate overloads end in bind, and a caller with an already inflated root
 * can call bind directly. bind resolves content_frame_layout first and toolbar second, then throws
 * NullPointerException naming the first absent id. A binding is therefore returned only when both
 * children were found.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

public final class CommonLayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * Built by handing the view found under R.id.toolbar to CommonIncludeTitleBinding.bind, so that
   * class decides how the included layout is checked.
   */
  @NonNull
  public final CommonIncludeTitleBinding toolbar;

  private CommonLayoutTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrameLayout, @NonNull CommonIncludeTitleBinding toolbar) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that parent. Passing false
    // keeps inflate returning the inflated root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.common_layout_title_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null; the
      // one-argument inflate passes null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame_layout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonIncludeTitleBinding binding_toolbar = CommonIncludeTitleBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException here, and only after both
      // children have been found.
      return new CommonLayoutTitleViewBinding((LinearLayout) rootView, contentFrameLayout,
          binding_toolbar);
    }
    // If toolbar is absent, id still holds R.id.toolbar from the second step, so the message ends
    // with the full resource name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
