/*
 * Binds main_clear_all_message, a layout made of one TextView and nothing else. bind performs no
 * id lookup: it casts the root and keeps it both as rootView and as rightText, so getRoot and
 * rightText always return the same view.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainClearAllMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rightText;

  private MainClearAllMessageBinding(@NonNull TextView rootView, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainClearAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainClearAllMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_clear_all_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainClearAllMessageBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a null root from producing an
    // instance with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rightText is the root itself, not a child. A layout whose root is not a TextView fails on
    // this cast with ClassCastException.
    TextView rightText = (TextView) rootView;

    return new MainClearAllMessageBinding((TextView) rootView, rightText);
  }
}
