/*
 * Binds one card row layout, main_card_thumb_recieve_adapter, whose RelativeLayout root holds a
 * BaseHeadView and three TextViews. inflate builds the view tree and passes it to bind, which
 * looks up the four children by id and keeps them in final fields alongside the root. The
 * constructor is private, so every instance comes from bind, and each one holds all four views
 * non-null. A layout that lacks one of them fails inside bind, not when the view is first used.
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

public final class MainCardThumbRecieveAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MainCardThumbRecieveAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardThumbRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardThumbRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, and it still returns the inflated root itself. With true it would return the parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.main_card_thumb_recieve_adapter, parent, false);
    // addView is called on parent here, so a caller asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardThumbRecieveAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the first view
    // not found. Lookups run in field order, so if both tv_name and tv_time are missing, the error
    // names tv_name.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException here.
      return new MainCardThumbRecieveAdapterBinding((RelativeLayout) rootView, headerView,
          tvContent, tvName, tvTime);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message ends with something like id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
