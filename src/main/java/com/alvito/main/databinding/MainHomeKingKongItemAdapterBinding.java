/*
 * Binds the main_home_king_kong_item_adapter layout: a LinearLayout root with two ImageViews and a
 * TextView, exposed as final fields set once. inflate builds the view tree and hands it to bind,
 * which looks up each id in a fixed order and stops at the first one that is absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainHomeKingKongItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKk;

  @NonNull
  public final ImageView ivStay;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which ensures every field is
   * non-null.
   */
  private MainHomeKingKongItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKk, @NonNull ImageView ivStay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivKk = ivKk;
    this.ivStay = ivStay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeKingKongItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeKingKongItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.main_home_king_kong_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeKingKongItemAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if iv_kk is found but iv_stay is not, id is left at R.id.iv_stay, the block is
    // exited, and the exception text ends with that id's resource name.
    missingId: {
      id = R.id.iv_kk;
      ImageView ivKk = ViewBindings.findChildViewById(rootView, id);
      if (ivKk == null) {
        break missingId;
      }

      id = R.id.iv_stay;
      ImageView ivStay = ViewBindings.findChildViewById(rootView, id);
      if (ivStay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainHomeKingKongItemAdapterBinding((LinearLayout) rootView, ivKk, ivStay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
