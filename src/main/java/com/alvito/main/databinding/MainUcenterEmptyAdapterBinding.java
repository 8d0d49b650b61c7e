/*
 * Wraps the main_ucenter_empty_adapter layout, and carries only its LinearLayout root because the
 * layout exposes no child views. inflate creates the root and passes it to bind, which checks it
 * for null and casts it.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainUcenterEmptyAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainUcenterEmptyAdapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUcenterEmptyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUcenterEmptyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.main_ucenter_empty_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUcenterEmptyAdapterBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-id path, so a null root is rejected explicitly
    // with the message rootView. A root that is not a LinearLayout fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainUcenterEmptyAdapterBinding((LinearLayout) rootView);
  }
}
