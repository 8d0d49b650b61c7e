/*
 * Wraps a layout whose only exposed view is its LinearLayout root, so bind does no child lookups.
 * inflate builds R.layout.user_editor_adapter, attaches it to parent only when asked, and passes
 * it to bind.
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

public final class UserEditorAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserEditorAdapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_editor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditorAdapterBinding bind(@NonNull View rootView) {
    // With no child ids to search, this explicit check is the only guard, and a null view throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new UserEditorAdapterBinding((LinearLayout) rootView);
  }
}
