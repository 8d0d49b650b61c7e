/*
 * Binds the welfare_single_chose_params_adapter layout to typed fields: a LinearLayout root
 * holding a LinearLayout, a CheckBox and a TextView. Both inflate overloads build the layout and
 * pass it to bind. bind looks up each child by id and throws on the first one it cannot find, so a
 * returned instance holds all three views.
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

public final class WelfareSingleChoseParamsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, cb_container, under the root, as a separate lookup from the root itself.
   */
  @NonNull
  public final LinearLayout cbContainer;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvParamName;

  private WelfareSingleChoseParamsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cbContainer, @NonNull CheckBox cbSelect,
      @NonNull TextView tvParamName) {
    this.rootView = rootView;
    this.cbContainer = cbContainer;
    this.cbSelect = cbSelect;
    this.tvParamName = tvParamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareSingleChoseParamsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareSingleChoseParamsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while false holds back
    // attaching; attaching is then done below only on request. Passing attachToParent as true with
    // a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.welfare_single_chose_params_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareSingleChoseParamsAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cb_container, cb_select, tv_param_name. id always holds the id
    // being searched, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.cb_container;
      LinearLayout cbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbContainer == null) {
        break missingId;
      }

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

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new WelfareSingleChoseParamsAdapterBinding((LinearLayout) rootView, cbContainer,
          cbSelect, tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
