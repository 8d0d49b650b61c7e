/*
 * Holds one selected-department row: its name text and remove icon under a LinearLayout root.
 * Inflating calls bind. bind looks up tv_name, then iv_remove, and throws a NullPointerException
 * naming whichever is absent first.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvito.baifude.mod.getcolleague.R;

/**
 * Views of getcoll_selected_depart_delegate, looked up by id (ViewBinding shape).
 */
public final class GetcollSelectedDepartDelegateBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivRemove;

  private GetcollSelectedDepartDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollSelectedDepartDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollSelectedDepartDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root is added to the parent afterwards only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.getcoll_selected_depart_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollSelectedDepartDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw after the block can name the view that was not
    // found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Reached only when both views exist.
      return new GetcollSelectedDepartDelegateBinding((LinearLayout) rootView, tvName, ivRemove);
    }
    // getResourceName gives the full package:id/name form, so the message shows which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
