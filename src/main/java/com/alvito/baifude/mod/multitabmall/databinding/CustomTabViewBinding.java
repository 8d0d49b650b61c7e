/*
 * Binds the custom_tab_view layout, whose LinearLayout root doubles as the tab container and holds
 * an icon, a badge and a title. inflate always routes through bind. bind casts the root first,
 * then finds the three required views in order, and throws with the resource name of the first one
 * absent.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.multitabmall.R;

public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under its container name.
   */
  @NonNull
  public final LinearLayout customTabContainer;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabBadge;

  @NonNull
  public final TextView tvTabTitle;

  private CustomTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customTabContainer, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabBadge, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.customTabContainer = customTabContainer;
    this.ivTabIcon = ivTabIcon;
    this.tvTabBadge = tvTabBadge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tab root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated tab root as the value passed to bind. Attaching is
    // done afterwards on a parent that must be non-null.
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // before a missing-view check can run.
    LinearLayout customTabContainer = (LinearLayout) rootView;

    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup leaves id at that view's ID. If tv_tab_badge is absent, iv_tab_icon is found,
    // id becomes R.id.tv_tab_badge, and the error names it.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as customTabContainer.
      return new CustomTabViewBinding((LinearLayout) rootView, customTabContainer, ivTabIcon,
          tvTabBadge, tvTabTitle);
    }
    // The resource name of the last attempted ID identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
