/*
 * Wraps the main_main_activity layout: a RelativeLayout root holding a PageNavigationView and a
 * ViewPager2. Both inflate overloads reach bind, which finds the two children by ID, and the
 * private constructor stores them with the root in final fields. A missing child or a root of the
 * wrong type fails binding with an exception.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvito.main.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class MainMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final ViewPager2 vp2;

  private MainMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a caller that installs getRoot() itself; nothing is attached and no parent layout params
   * are applied.
   */
  @NonNull
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the call returns the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.main_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMainActivityBinding bind(@NonNull View rootView) {
    // Lookups run bottom_view first, then vp2. If bottom_view is absent, the error names it and
    // vp2 is never searched.
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException.
      return new MainMainActivityBinding((RelativeLayout) rootView, bottomView, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
