/*
 * Wraps the user_item_footer_view layout, whose root LinearLayout is the only view exposed. With
 * no child fields, bind does no lookups and only checks and casts the root; inflate builds the
 * tree, attaches it to the parent when asked, and delegates to bind.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

public final class UserItemFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserItemFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFooterViewBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed silently, so this check is what stops a binding
    // from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserItemFooterViewBinding((LinearLayout) rootView);
  }
}
