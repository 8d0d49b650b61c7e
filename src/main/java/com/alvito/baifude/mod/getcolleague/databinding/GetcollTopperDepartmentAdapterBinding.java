/*
 * Holds the single name text of one top-level department item, under a LinearLayout root. inflate
 * creates the item and calls bind. bind either finds tv_name or throws a NullPointerException
 * naming it, so a returned binding always has both fields set.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvito.baifude.mod.getcolleague.R;

/**
 * Views of getcoll_topper_department_adapter, looked up by id (ViewBinding shape).
 */
public final class GetcollTopperDepartmentAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private GetcollTopperDepartmentAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollTopperDepartmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item without a parent, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollTopperDepartmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, and the explicit addView follows
    // instead; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.getcoll_topper_department_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollTopperDepartmentAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean tv_name is absent.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GetcollTopperDepartmentAdapterBinding((LinearLayout) rootView, tvName);
    }
    // Looks up the name of the missing id so the exception message shows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
