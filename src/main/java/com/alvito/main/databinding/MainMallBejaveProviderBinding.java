/*
 * Binds the main_mall_bejave_provider layout: a ConstraintLayout root with a DrawableIndicator, an
 * EasyLinearLayout, a plain View and a ViewPager2 beneath it. Both inflate overloads end in bind,
 * which checks the children in a fixed order. kingKongLayout is not searched for but is the root
 * itself, so the holder exposes the same ConstraintLayout through both that field and getRoot.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;
import com.zhpan.indicator.DrawableIndicator;

public final class MainMallBejaveProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableIndicator indicatorView;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout kingKongLayout;

  @NonNull
  public final EasyLinearLayout llIndicator;

  /**
   * Bound as plain View, so any widget class under margin_view is accepted.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final ViewPager2 vp2;

  private MainMallBejaveProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableIndicator indicatorView, @NonNull ConstraintLayout kingKongLayout,
      @NonNull EasyLinearLayout llIndicator, @NonNull View marginView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.kingKongLayout = kingKongLayout;
    this.llIndicator = llIndicator;
    this.marginView = marginView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallBejaveProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallBejaveProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent; attaching by hand follows only when requested,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_bejave_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallBejaveProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_view;
      DrawableIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check, since findChildViewById searches only
      // beneath the root and could not return it. This cast runs before ll_indicator is checked,
      // so a root that is not a ConstraintLayout throws ClassCastException here before any later
      // ID is tried.
      ConstraintLayout kingKongLayout = (ConstraintLayout) rootView;

      id = R.id.ll_indicator;
      EasyLinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.margin_view;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast a second time here; it succeeds because the same cast already passed when
      // kingKongLayout was assigned.
      return new MainMallBejaveProviderBinding((ConstraintLayout) rootView, indicatorView,
          kingKongLayout, llIndicator, marginView, vp2);
    }
    // The first ID found missing, in the order indicator_view, ll_indicator, margin_view, vp2, is
    // the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
