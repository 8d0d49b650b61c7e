/*
 * Inflates or wraps a view tree from R.layout.welfare_keyboard_temp_adapter and exposes its
 * LinearLayout root and a single child, tempView. Both inflate overloads end in bind, which builds
 * the instance only after that child is found.
 */
package com.alvito.module.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareKeyboardTempAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tempView;

  private WelfareKeyboardTempAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull View tempView) {
    this.rootView = rootView;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareKeyboardTempAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareKeyboardTempAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfare_keyboard_temp_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareKeyboardTempAdapterBinding bind(@NonNull View rootView) {
    // tempView is typed as plain View, so a child of any view class carrying R.id.temp_view
    // satisfies the lookup.
    View tempView = ViewBindings.findChildViewById(rootView, R.id.temp_view);
    // With only one required child there is a single failure case, so the id is named directly
    // instead of being tracked through a labelled block.
    if (tempView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.temp_view))
          );
    }

    return new WelfareKeyboardTempAdapterBinding((LinearLayout) rootView, tempView);
  }
}
