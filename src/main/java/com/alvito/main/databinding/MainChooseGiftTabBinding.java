/*
 * Binds main_choose_gift_tab, a layout whose root is a single TextView, so no child lookup is
 * needed. inflate builds the view, and bind casts it and stores it twice, as rootView and as
 * tabText, both referring to the same object.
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

public final class MainChooseGiftTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabText;

  private MainChooseGiftTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChooseGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChooseGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_choose_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChooseGiftTabBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass both casts, because casting null succeeds,
    // and would be stored, leaving an instance whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabText and the root are the same object, so setting tabText's text changes what getRoot
    // shows. The cast throws ClassCastException if rootView is not a TextView.
    TextView tabText = (TextView) rootView;

    return new MainChooseGiftTabBinding((TextView) rootView, tabText);
  }
}
