/*
 * Binds the app_main_index_activity layout, whose root is a RelativeLayout, and exposes no child
 * views. The inflate overloads build the view tree and hand it to bind, which wraps the root;
 * getRoot returns that root to the caller.
 */
package com.alvito.bfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.R;

public final class AppMainIndexActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AppMainIndexActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because it is added here.
    View root = inflater.inflate(R.layout.app_main_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainIndexActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a RelativeLayout.
    return new AppMainIndexActivityBinding((RelativeLayout) rootView);
  }
}
