/*
 * Binds the default list row layout, which uses the same two IDs as the plain list row,
 * cp_list_item_name and diver, but has a LinearLayout root. bind checks the name first, then the
 * divider, and throws naming whichever is missing first. inflate only loads the layout and hands
 * the root to bind.
 */
package com.zaaach.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaaach.citypicker.R;

public final class CityCpListItemDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpListItemName;

  @NonNull
  public final View diver;

  private CityCpListItemDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpListItemName, @NonNull View diver) {
    this.rootView = rootView;
    this.cpListItemName = cpListItemName;
    this.diver = diver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the row root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_cp_list_item_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpListItemDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so a layout lacking both views is reported as missing
      // cp_list_item_name.
      id = R.id.cp_list_item_name;
      TextView cpListItemName = rootView.findViewById(id);
      if (cpListItemName == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both IDs were
      // found.
      return new CityCpListItemDefaultLayoutBinding((LinearLayout) rootView, cpListItemName, diver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
