/*
 * Wraps the user_personal_info_divider layout, whose root view is itself the divider. bind exposes
 * the same view as both getRoot and viewLine and looks up no children.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

public final class UserPersonalInfoDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewLine;

  private UserPersonalInfoDividerBinding(@NonNull View rootView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPersonalInfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_personal_info_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoDividerBinding bind(@NonNull View rootView) {
    // Checked by hand because assigning a null root would not fail and would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewLine = rootView;

    return new UserPersonalInfoDividerBinding(rootView, viewLine);
  }
}
