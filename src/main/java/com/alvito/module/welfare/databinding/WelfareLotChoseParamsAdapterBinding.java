/*
 * Inflates or wraps a view tree from R.layout.welfare_lot_chose_params_adapter and exposes its
 * LinearLayout root, the cbSelect CheckBox and the tvParamName TextView. It looks up the same
 * cb_select and tv_param_name ids as WelfareChoseParamsItemBinding but inflates its own layout;
 * bind is the sole constructor path.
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

public final class WelfareLotChoseParamsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvParamName;

  private WelfareLotChoseParamsAdapterBinding(@NonNull LinearLayout rootView,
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
  public static WelfareLotChoseParamsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareLotChoseParamsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not parent, because attachToRoot is false; attaching is done
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.welfare_lot_chose_params_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareLotChoseParamsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup, so the thrown message names that view; cb_select is
    // checked first.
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

      // The cast requires the bound root to be a LinearLayout.
      return new WelfareLotChoseParamsAdapterBinding((LinearLayout) rootView, cbSelect,
          tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
