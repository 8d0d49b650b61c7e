/*
 * Gives typed access to the single name text of a default city list row. inflate builds the row
 * and bind checks that cp_list_item_name is present. A missing view makes bind throw
 * NullPointerException with the id's resource name, and the root must be a LinearLayout.
 */
package com.alvito.baifu.mod.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvito.baifu.mod.citypicker.R;

public final class CitypickerListItemDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpListItemName;

  /**
   * Called only from bind, after the name view has been found.
   */
  private CitypickerListItemDefaultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cpListItemName) {
    this.rootView = rootView;
    this.cpListItemName = cpListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitypickerListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitypickerListItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so bind always receives the row root.
    View root = inflater.inflate(R.layout.citypicker_list_item_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitypickerListItemDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, execution breaks out of this block with id set, which leads to the
    // exception below.
    missingId: {
      id = R.id.cp_list_item_name;
      TextView cpListItemName = rootView.findViewById(id);
      if (cpListItemName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a LinearLayout.
      return new CitypickerListItemDefaultLayoutBinding((LinearLayout) rootView, cpListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
