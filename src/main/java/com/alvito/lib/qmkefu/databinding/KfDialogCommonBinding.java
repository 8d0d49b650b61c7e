/*
 * Binds the kf_dialog_common layout, whose root is a LinearLayout holding a ListView and a title
 * TextView. Callers reach the views through inflate, which inflates the layout and then delegates
 * to bind. bind needs both views present and throws a NullPointerException naming the first
 * missing ID.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView investigateList;

  @NonNull
  public final TextView investigateTitle;

  private KfDialogCommonBinding(@NonNull LinearLayout rootView, @NonNull ListView investigateList,
      @NonNull TextView investigateTitle) {
    this.rootView = rootView;
    this.investigateList = investigateList;
    this.investigateTitle = investigateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated bare, so its own layout_ attributes have no container to
    // apply to until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_dialog_common, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfDialogCommonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // investigate_list is checked first, so if both views are absent the error reports
      // investigate_list.
      id = R.id.investigate_list;
      ListView investigateList = rootView.findViewById(id);
      if (investigateList == null) {
        break missingId;
      }

      id = R.id.investigate_title;
      TextView investigateTitle = rootView.findViewById(id);
      if (investigateTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new KfDialogCommonBinding((LinearLayout) rootView, investigateList, investigateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
