/*
 * Wraps a layout whose root is itself a Toolbar and has no child views to look up. inflate builds
 * the layout and hands the root to bind, which only null-checks and casts it.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.alvito.common.R;

public final class CommonLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind passes the one cast Toolbar to both constructor
   * parameters.
   */
  @NonNull
  public final Toolbar title;

  private CommonLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutToolbarBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    Toolbar toolbar = (Toolbar) rootView;
    return new CommonLayoutToolbarBinding((Toolbar) rootView, toolbar);
  }
}
