/*
 * Inflates the bottom sheet layout and wraps its root, which must be a LinearLayout. No child
 * views are exposed, so binding only checks the root's type.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;

import java.util.Objects;

public final class WebActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebActivityBottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards when requested, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.web_activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBottomSheetBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new WebActivityBottomSheetBinding((LinearLayout) rootView);
  }
}
