/*
 * Binds the virtual_thirdly_category_item layout, a LinearLayout root holding one EasyTextView, to
 * a typed final field. inflate builds the tree and passes its root to bind. bind either finds
 * easy_tv_thirdly_name and returns the binding, or throws with that ID's resource name.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.github.easyview.EasyTextView;
import com.alvito.main.R;

/**
 * Only bind creates instances, so easyTvThirdlyName is always set.
 */
public final class VirtualThirdlyCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyTextView easyTvThirdlyName;

  private VirtualThirdlyCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull EasyTextView easyTvThirdlyName) {
    this.rootView = rootView;
    this.easyTvThirdlyName = easyTvThirdlyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualThirdlyCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualThirdlyCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.virtual_thirdly_category_item, parent, false);
    // A true flag requires a non-null parent, because addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualThirdlyCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports easy_tv_thirdly_name.
      id = R.id.easy_tv_thirdly_name;
      EasyTextView easyTvThirdlyName = ViewBindings.findChildViewById(rootView, id);
      if (easyTvThirdlyName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new VirtualThirdlyCategoryItemBinding((LinearLayout) rootView, easyTvThirdlyName);
    }
    // Converts the ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
