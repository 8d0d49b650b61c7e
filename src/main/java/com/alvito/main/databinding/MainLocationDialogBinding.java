/*
 * Binds the main_location_dialog layout by resolving five child views under a ConstraintLayout
 * root and storing them, with the root, in final fields. Both inflate overloads end in bind. bind
 * looks the views up in a fixed order, and the first absent ID aborts with a NullPointerException
 * that names it.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyTextView;

public final class MainLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final TextView title;

  /**
   * Declared as EasyTextView, so the view under R.id.tv_ChooseCity must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EasyTextView tvChooseCity;

  @NonNull
  public final TextView tvOpenLocation;

  @NonNull
  public final TextView tvOpenLocationPermission;

  private MainLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull TextView title, @NonNull EasyTextView tvChooseCity,
      @NonNull TextView tvOpenLocation, @NonNull TextView tvOpenLocationPermission) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.title = title;
    this.tvChooseCity = tvChooseCity;
    this.tvOpenLocation = tvOpenLocation;
    this.tvOpenLocationPermission = tvOpenLocationPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than parent.
    // Attaching happens next only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.main_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLocationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path below reports the exact view that was
    // missing.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ID names mix styles (tv_ChooseCity, tvOpenLocation, tv_OpenLocationPermission). Each
      // R.id constant must match the layout's spelling exactly, even where it differs from the
      // field name.
      id = R.id.tv_ChooseCity;
      EasyTextView tvChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tvOpenLocation;
      TextView tvOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.tv_OpenLocationPermission;
      TextView tvOpenLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocationPermission == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type passes the child lookups but
      // throws ClassCastException here.
      return new MainLocationDialogBinding((ConstraintLayout) rootView, ivCloseDialog, title,
          tvChooseCity, tvOpenLocation, tvOpenLocationPermission);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_close_dialog is
    // reported as its id/iv_close_dialog entry, and no later ID is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
