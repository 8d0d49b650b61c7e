/*
 * Binding for main_mall_time_limit_provider that exposes only its ConstraintLayout root, since no
 * child views are bound. inflate builds the layout and hands it to bind, which just checks and
 * wraps the root.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainMallTimeLimitProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainMallTimeLimitProviderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallTimeLimitProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallTimeLimitProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_time_limit_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallTimeLimitProviderBinding bind(@NonNull View rootView) {
    // Guards the one input, since there are no lookups to fail; without it a null root would pass
    // the cast and be wrapped as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new MainMallTimeLimitProviderBinding((ConstraintLayout) rootView);
  }
}
