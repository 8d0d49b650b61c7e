/*
 * Binds the location row. bind finds the location text, treats the ConstraintLayout root as
 * cpListItemLocationLayout, then finds the icon. It either returns all three plus the root or
 * throws naming the first missing ID. inflate loads the layout and always goes through bind.
 */
package com.zaaach.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaaach.citypicker.R;

public final class CityCpListItemLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpListItemLocation;

  @NonNull
  public final ConstraintLayout cpListItemLocationLayout;

  /**
   * Held as a plain View, so the icon element may be of any widget type.
   */
  @NonNull
  public final View icon;

  private CityCpListItemLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cpListItemLocation,
      @NonNull ConstraintLayout cpListItemLocationLayout, @NonNull View icon) {
    this.rootView = rootView;
    this.cpListItemLocation = cpListItemLocation;
    this.cpListItemLocationLayout = cpListItemLocationLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpListItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpListItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the row root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_cp_list_item_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpListItemLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_list_item_location;
      TextView cpListItemLocation = rootView.findViewById(id);
      if (cpListItemLocation == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a wrong root type is caught after the text
      // lookup but before the icon lookup; cpListItemLocationLayout and rootView end up as the
      // same object.
      ConstraintLayout cpListItemLocationLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new CityCpListItemLocationLayoutBinding((ConstraintLayout) rootView,
          cpListItemLocation, cpListItemLocationLayout, icon);
    }
    // Example: if the icon view is absent, id still equals R.id.icon here, and the message ends
    // with its resource name, id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
