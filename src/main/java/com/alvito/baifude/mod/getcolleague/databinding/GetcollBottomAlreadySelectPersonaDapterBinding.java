/*
 * Wraps a layout whose root is itself the only bound view: a single EasyTextView serves as both
 * the root and tvName. inflate builds the view from the layout resource and hands it to bind,
 * which needs no child lookups.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.mod.getcolleague.R;
import com.github.easyview.EasyTextView;

public final class GetcollBottomAlreadySelectPersonaDapterBinding implements ViewBinding {
  @NonNull
  private final EasyTextView rootView;

  @NonNull
  public final EasyTextView tvName;

  private GetcollBottomAlreadySelectPersonaDapterBinding(@NonNull EasyTextView rootView,
      @NonNull EasyTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public EasyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollBottomAlreadySelectPersonaDapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollBottomAlreadySelectPersonaDapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is attached in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.getcoll_bottom_already_select_persona_dapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollBottomAlreadySelectPersonaDapterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName and rootView are the same object, so changes through either field affect the one
    // view. A root of any other type throws ClassCastException.
    EasyTextView tvName = (EasyTextView) rootView;

    return new GetcollBottomAlreadySelectPersonaDapterBinding((EasyTextView) rootView, tvName);
  }
}
