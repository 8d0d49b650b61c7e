/*
 * Holds one entry of the department step strip: a department text and a step image under a
 * LinearLayout root. inflate passes the new tree to bind. bind finds tv_depart and iv_step,
 * throwing a NullPointerException with the name of the first one missing. When both are found, it
 * returns a binding whose fields are all set.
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
 * Views of getcoll_step_depart_adapter, looked up by id (ViewBinding shape).
 */
public final class GetcollStepDepartAdapterBinding implements ViewBinding {
  /**
   * getRoot returns it; bind casts the given root to LinearLayout, so only such a root is
   * accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final ImageView ivStep;

  private GetcollStepDepartAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDepart, @NonNull ImageView ivStep) {
    this.rootView = rootView;
    this.tvDepart = tvDepart;
    this.ivStep = ivStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollStepDepartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollStepDepartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.getcoll_step_depart_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollStepDepartAdapterBinding bind(@NonNull View rootView) {
    int id;
    // With tv_depart absent the break happens at once, so the message names tv_depart and iv_step
    // is never searched.
    missingId: {
      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      // Both views were found when control reaches this line.
      return new GetcollStepDepartAdapterBinding((LinearLayout) rootView, tvDepart, ivStep);
    }
    // The failing id from the labeled block is turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
