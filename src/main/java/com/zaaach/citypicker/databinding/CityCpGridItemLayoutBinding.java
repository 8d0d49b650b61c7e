/*
 * Binds one grid cell layout. bind finds the cell's name text view and treats the root
 * LinearLayout as cpGridItemLayout, so getRoot and that field return the same view. inflate loads
 * the layout and always goes through bind, which throws if the name view is absent.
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

public final class CityCpGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.cp_gird_item_name, so the layout must keep that exact ID spelling.
   */
  @NonNull
  public final TextView cpGirdItemName;

  @NonNull
  public final LinearLayout cpGridItemLayout;

  private CityCpGridItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpGirdItemName, @NonNull LinearLayout cpGridItemLayout) {
    this.rootView = rootView;
    this.cpGirdItemName = cpGirdItemName;
    this.cpGridItemLayout = cpGridItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned view is the cell root, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_cp_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpGridItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_gird_item_name;
      TextView cpGirdItemName = rootView.findViewById(id);
      if (cpGirdItemName == null) {
        break missingId;
      }

      // The cast runs only after the name lookup succeeded, so a missing name view is reported
      // before a wrong root type would be.
      LinearLayout cpGridItemLayout = (LinearLayout) rootView;

      return new CityCpGridItemLayoutBinding((LinearLayout) rootView, cpGirdItemName,
          cpGridItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
