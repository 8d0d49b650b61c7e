/*
 * Binds the fragment_multi_tab_web layout, whose root FrameLayout is the only view it exposes.
 * inflate builds the tree and hands its root to bind, which checks the root, casts it and stores
 * it as both rootView and webviewContainer.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.mod.multitabmall.R;

public final class FragmentMultiTabWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  private FragmentMultiTabWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and the inflater does not attach the root.
    // Attaching is left to attachToParent, and passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_multi_tab_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabWebBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is caught here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout webviewContainer = (FrameLayout) rootView;

    return new FragmentMultiTabWebBinding((FrameLayout) rootView, webviewContainer);
  }
}
