/*
 * Binds the main_send_card_selected_person_adapter layout: a RelativeLayout root holding a
 * BaseHeadView and a TextView. inflate creates the tree and delegates to bind. bind looks up
 * header_view and then tv_expend, and throws on the first one missing, so an instance exists only
 * when both are present.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainSendCardSelectedPersonAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvExpend;

  private MainSendCardSelectedPersonAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull TextView tvExpend) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvExpend = tvExpend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendCardSelectedPersonAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendCardSelectedPersonAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind gets the new root rather than the parent. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.main_send_card_selected_person_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendCardSelectedPersonAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If header_view is missing, control leaves with id still set to it, so tv_expend is never
    // searched and the message names header_view.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MainSendCardSelectedPersonAdapterBinding((RelativeLayout) rootView, headerView,
          tvExpend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
