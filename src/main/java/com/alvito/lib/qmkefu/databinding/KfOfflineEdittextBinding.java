/*
 * Holds the two views of the kf_offline_edittext layout, an EditText and a TextView, under a
 * RelativeLayout root. Either inflate overload creates the tree and passes it to bind. bind looks
 * up both children in turn and throws on the first one that is absent.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfOfflineEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText erpFieldDataEtValue;

  @NonNull
  public final TextView erpFieldDataTvName;

  private KfOfflineEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText erpFieldDataEtValue, @NonNull TextView erpFieldDataTvName) {
    this.rootView = rootView;
    this.erpFieldDataEtValue = erpFieldDataEtValue;
    this.erpFieldDataTvName = erpFieldDataTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfOfflineEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfOfflineEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_offline_edittext, parent, false);
    // Passing attachToParent as true needs a non-null parent. The one-argument overload passes a
    // null parent with false, so the view stays detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfOfflineEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. Example: if erp_field_data_et_value is found but erp_field_data_tv_name is not, the
    // second check breaks and the message names erp_field_data_tv_name.
    missingId: {
      id = R.id.erp_field_data_et_value;
      EditText erpFieldDataEtValue = rootView.findViewById(id);
      if (erpFieldDataEtValue == null) {
        break missingId;
      }

      id = R.id.erp_field_data_tv_name;
      TextView erpFieldDataTvName = rootView.findViewById(id);
      if (erpFieldDataTvName == null) {
        break missingId;
      }

      return new KfOfflineEdittextBinding((RelativeLayout) rootView, erpFieldDataEtValue,
          erpFieldDataTvName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
