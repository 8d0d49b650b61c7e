/*
 * Wraps the root of the mall slice skeleton layout in a view binding that exposes only that root,
 * typed as an EasyLinearLayout. Both inflate overloads inflate the layout and pass the result to
 * bind, which does the null check and the cast.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;

public final class LayoutMallSliceSkeletonBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  private LayoutMallSliceSkeletonBinding(@NonNull EasyLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallSliceSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallSliceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mall_slice_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallSliceSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMallSliceSkeletonBinding((EasyLinearLayout) rootView);
  }
}
