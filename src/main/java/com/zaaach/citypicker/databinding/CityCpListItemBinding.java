/*
 * Binds a list row whose root is a RelativeLayout holding a name text view and a divider view.
 * bind looks up both by ID in that order. It either returns a binding with every field set or
 * throws naming the first ID not found.
 */
package com.zaaach.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaaach.citypicker.R;

public final class CityCpListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cpListItemName;

  /**
   * Typed as a plain View, so an element of any widget type with the diver ID satisfies the
   * lookup.
   */
  @NonNull
  public final View diver;

  private CityCpListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cpListItemName,
      @NonNull View diver) {
    this.rootView = rootView;
    this.cpListItemName = cpListItemName;
    this.diver = diver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the row root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_cp_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // A root that is not a RelativeLayout fails here with ClassCastException, after both IDs
      // were found.
      return new CityCpListItemBinding((RelativeLayout) rootView, cpListItemName, diver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
