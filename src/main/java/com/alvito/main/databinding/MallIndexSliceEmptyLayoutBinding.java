/*
 * Binds the mall_index_slice_empty_layout layout, whose only bound view is its LinearLayout root.
 * inflate creates the view and calls bind, which performs no lookup and so cannot report a missing
 * view.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.alvito.main.R;

public final class MallIndexSliceEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root itself: the layout's root view carries the id empty_layout. */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * rootView and emptyLayout are the same object, so either name reaches the one LinearLayout.
   */
  private MallIndexSliceEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.emptyLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallIndexSliceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallIndexSliceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_index_slice_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallIndexSliceEmptyLayoutBinding bind(@NonNull View rootView) {
    // With nothing to find, bind only casts; a root that is not a LinearLayout throws
    // ClassCastException here instead of a missing-view error.
    return new MallIndexSliceEmptyLayoutBinding((LinearLayout) rootView);
  }
}
