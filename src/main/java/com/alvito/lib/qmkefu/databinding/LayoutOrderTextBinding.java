/*
 * Wraps the layout_order_text layout, whose root is a lone TextView and which has no child views
 * with ids. bind therefore only checks and casts the root, and the holder exposes the view through
 * getRoot alone.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class LayoutOrderTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * No other fields exist, so getRoot is the only way to reach the TextView.
   */
  private LayoutOrderTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTextBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView", since there is no child lookup that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new LayoutOrderTextBinding((TextView) rootView);
  }
}
