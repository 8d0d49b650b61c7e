/*
 * Inflates or wraps a view tree from R.layout.welfare_chose_params_item and exposes its
 * LinearLayout root together with the cbSelect CheckBox and the tvParamName TextView. Either
 * inflate overload passes the new view to bind, which alone builds an instance once both children
 * are found.
 */
package com.alvito.module.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareChoseParamsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvParamName;

  private WelfareChoseParamsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvParamName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvParamName = tvParamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareChoseParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareChoseParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params derived from parent while still
    // returning this layout's root for bind.
    View root = inflater.inflate(R.layout.welfare_chose_params_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareChoseParamsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_select then tv_param_name; because id is updated before each check, a failure
    // reports the first absent view, e.g. cb_select when both are missing.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_param_name;
      TextView tvParamName = ViewBindings.findChildViewById(rootView, id);
      if (tvParamName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new WelfareChoseParamsItemBinding((LinearLayout) rootView, cbSelect, tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
