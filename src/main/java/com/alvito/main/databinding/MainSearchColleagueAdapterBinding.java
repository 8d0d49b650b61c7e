/*
 * Gives typed access to the views of the main_search_colleague_adapter layout: a LinearLayout root
 * holding a CheckBox, a BaseHeadView and three TextViews. Both inflate overloads end in bind,
 * which looks up each child by id. If a child is absent, bind throws with that child's resource
 * name. Otherwise it builds an immutable holder, and getRoot returns the same inflated root that
 * bind received.
 */
package com.alvito.main.databinding;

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

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainSearchColleagueAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  private MainSearchColleagueAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull BaseHeadView headerView, @NonNull TextView tvDate,
      @NonNull TextView tvDepart, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.headerView = headerView;
    this.tvDate = tvDate;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params are resolved against it.
    // Attaching is done separately below, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_search_colleague_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchColleagueAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still naming the absent view, so only the first
    // gap in lookup order is reported. For example, if tv_date and tv_name are both missing, the
    // message names tv_date.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The cast expects the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new MainSearchColleagueAdapterBinding((LinearLayout) rootView, cbSelect, headerView,
          tvDate, tvDepart, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
