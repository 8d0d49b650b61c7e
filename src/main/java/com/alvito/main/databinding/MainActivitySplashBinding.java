/*
 * Binds the main_activity_splash layout and exposes only its root RelativeLayout, since no child
 * views are looked up.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MainActivitySplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySplashBinding bind(@NonNull View rootView) {
    // Without this check, casting null succeeds and a binding with a null root would be returned;
    // this makes the failure immediate, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a RelativeLayout; other root types throw ClassCastException.
    return new MainActivitySplashBinding((RelativeLayout) rootView);
  }
}
