/*
 * Holds the four views of one selected-colleague row, under a LinearLayout root: a head view, name
 * and department text, and a remove icon. inflate creates the row and calls bind, and bind checks
 * the ids in that order. It stops at the first one not found and throws a NullPointerException
 * that names it. A successful bind therefore returns a binding whose fields are all non-null.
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
import com.alvito.lib.widget.BaseHeadView;

/**
 * Views of getcoll_selected_colleague_delegate, looked up by id (ViewBinding shape).
 */
public final class GetcollSelectedColleagueDelegateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final ImageView ivRemove;

  private GetcollSelectedColleagueDelegateBinding(@NonNull LinearLayout rootView, @NonNull BaseHeadView headerView, @NonNull TextView tvName, @NonNull TextView tvDepart, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvName = tvName;
    this.tvDepart = tvDepart;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollSelectedColleagueDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached; use the three-argument form to receive a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollSelectedColleagueDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the row stays
    // unattached for the caller to add.
    View root = inflater.inflate(R.layout.getcoll_selected_colleague_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollSelectedColleagueDelegateBinding bind(@NonNull View rootView) {
    int id;
    // header_view is checked first, so a row missing several views reports header_view before
    // tv_name, tv_depart or iv_remove.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all four lookups passed.
      return new GetcollSelectedColleagueDelegateBinding((LinearLayout) rootView, headerView, tvName, tvDepart, ivRemove);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
