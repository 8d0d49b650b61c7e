/*
 * Binds a layout with no id-bearing child views, so the binding holds only its LinearLayout root.
 * inflate creates the tree, and bind wraps it.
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

/**
 * UcenterEmptyLayoutDelegateBinding 为 我的 Tab 页面底部兜底条目
 */
public final class UcenterEmptyLayoutDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UcenterEmptyLayoutDelegateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterEmptyLayoutDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterEmptyLayoutDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucenter_empty_layout_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterEmptyLayoutDelegateBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is what turns a null root
    // into an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new UcenterEmptyLayoutDelegateBinding((LinearLayout) rootView);
  }
}
