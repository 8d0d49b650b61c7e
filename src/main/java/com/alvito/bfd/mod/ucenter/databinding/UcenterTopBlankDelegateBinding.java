/*
 * Binds the top blank delegate layout, whose root is a LinearLayout with no children referenced,
 * so the binding holds only the root.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.bfd.mod.ucenter.R;

public final class UcenterTopBlankDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UcenterTopBlankDelegateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterTopBlankDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterTopBlankDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_top_blank_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterTopBlankDelegateBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the cast below are the only checks. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UcenterTopBlankDelegateBinding((LinearLayout) rootView);
  }
}
