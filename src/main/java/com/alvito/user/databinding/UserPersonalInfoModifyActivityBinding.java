/*
 * Binds the views of the user_personal_info_modify_activity layout to typed fields so callers
 * reach them without their own findViewById calls. The constructor is private, so an instance
 * comes only from bind, which both inflate overloads end in. bind finds four required children
 * under the root and throws if any is absent. The root must be a LinearLayout, and every field is
 * final and set once, so the object is a fixed snapshot of one inflated tree.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.github.easyview.EasyTextView;

public final class UserPersonalInfoModifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyTextView roundTvConfirm;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvPersonalInfoName;

  @NonNull
  public final TextView tvPersonalInfoNameTips;

  private UserPersonalInfoModifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyTextView roundTvConfirm, @NonNull XTopToolBar topBar,
      @NonNull TextView tvPersonalInfoName, @NonNull TextView tvPersonalInfoNameTips) {
    this.rootView = rootView;
    this.roundTvConfirm = roundTvConfirm;
    this.topBar = topBar;
    this.tvPersonalInfoName = tvPersonalInfoName;
    this.tvPersonalInfoNameTips = tvPersonalInfoNameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPersonalInfoModifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a parent and is left
    // detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params for the root.
    // Attaching is always done by hand below, so with attachToParent true a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.user_personal_info_modify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoModifyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.round_tv_confirm;
      EasyTextView roundTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (roundTvConfirm == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_name;
      TextView tvPersonalInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoName == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_name_tips;
      TextView tvPersonalInfoNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoNameTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, after all four lookups have succeeded.
      return new UserPersonalInfoModifyActivityBinding((LinearLayout) rootView, roundTvConfirm,
          topBar, tvPersonalInfoName, tvPersonalInfoNameTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
