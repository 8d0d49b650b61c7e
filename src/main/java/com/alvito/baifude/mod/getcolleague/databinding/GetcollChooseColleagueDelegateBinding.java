/*
 * Binds a row layout with the same five children as GetcollChooseColleagueAdapterBinding, but
 * inflated from getcoll_choose_colleague_delegate. inflate creates the tree and forwards it to
 * bind. bind looks up cb_check, cb_container, header_view, tv_depart and tv_name in that order. It
 * returns one object holding them with the root, or throws a NullPointerException naming the first
 * id it cannot find.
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

public final class GetcollChooseColleagueDelegateBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the passed view to LinearLayout, which
   * throws ClassCastException for any other root type.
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

  private GetcollChooseColleagueDelegateBinding(@NonNull LinearLayout rootView,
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
  public static GetcollChooseColleagueDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollChooseColleagueDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true the view is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.getcoll_choose_colleague_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollChooseColleagueDelegateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The label lets one exit point serve every lookup. id is set before each search, so after a
    // break it names the missing child, for example tv_depart if the first three were found.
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

      return new GetcollChooseColleagueDelegateBinding((LinearLayout) rootView, cbCheck, cbContainer,
          headerView, tvDepart, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
