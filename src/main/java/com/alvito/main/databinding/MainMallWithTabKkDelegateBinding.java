/*
 * Binds the four required views of the main_mall_with_tab_kk_delegate layout, two DslTabLayout
 * instances, their FrameLayout container and a ViewPager2, to typed fields. inflate builds the
 * tree and passes its root to bind, which checks each id in turn and throws a NullPointerException
 * naming the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;

public final class MainMallWithTabKkDelegateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be an EasyLinearLayout.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final DslTabLayout tabTwoLayout;

  @NonNull
  public final ViewPager2 vp2;

  private MainMallWithTabKkDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull FrameLayout tabContainer, @NonNull DslTabLayout tabLayout,
      @NonNull DslTabLayout tabTwoLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabTwoLayout = tabTwoLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallWithTabKkDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent itself only when attachToParent is
   * true, so that case needs a non-null parent.
   */
  @NonNull
  public static MainMallWithTabKkDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_with_tab_kk_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallWithTabKkDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set, so the message below names the
    // view that was not found.
    missingId: {
      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_two_layout;
      DslTabLayout tabTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new MainMallWithTabKkDelegateBinding((EasyLinearLayout) rootView, tabContainer,
          tabLayout, tabTwoLayout, vp2);
    }
    // Converts the id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
