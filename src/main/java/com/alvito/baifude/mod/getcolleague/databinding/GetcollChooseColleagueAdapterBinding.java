/*
 * Binds a list row layout rooted at a LinearLayout, giving typed fields for a checkbox, its
 * RelativeLayout container, a BaseHeadView and two TextViews. inflate creates the row from its
 * layout resource and then calls bind. bind looks up the five children in a fixed order and
 * returns them with the root, or throws a NullPointerException naming the first absent id.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.getcolleague.R;
import com.alvito.lib.widget.BaseHeadView;

public final class GetcollChooseColleagueAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RelativeLayout cbContainer;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  private GetcollChooseColleagueAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout cbContainer,
      @NonNull BaseHeadView headerView, @NonNull TextView tvDepart, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.cbContainer = cbContainer;
    this.headerView = headerView;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollChooseColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollChooseColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the root get layout params of the parent's kind.
    // Attachment follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.getcoll_choose_colleague_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollChooseColleagueAdapterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A break skips the return and lands on the throw, with id left at the lookup that returned
    // null. For example, a row lacking header_view fails there even though cb_check and
    // cb_container were found.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_container;
      RelativeLayout cbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ClassCastException results here if the row's root is not a LinearLayout.
      return new GetcollChooseColleagueAdapterBinding((LinearLayout) rootView, cbCheck, cbContainer,
          headerView, tvDepart, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
