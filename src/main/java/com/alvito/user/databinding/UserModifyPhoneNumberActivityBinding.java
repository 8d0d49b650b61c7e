/*
 * Binds the phone-number change screen, a LinearLayout root with a confirm control, a text input,
 * a clear icon, a toolbar, a tips text and a divider view. inflate builds the layout and passes it
 * to bind. bind looks up the six children in a fixed order and creates the object only after all
 * are found. A missing child stops binding with a NullPointerException naming that child's id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.github.easyview.EasyTextView;

public final class UserModifyPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyTextView confirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so any view class carrying view_split_line passes the lookup.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Private. Every field is filled from a lookup in bind that has already been checked against
   * null.
   */
  private UserModifyPhoneNumberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyTextView confirm, @NonNull EditText etInput, @NonNull ImageView ivClearInput,
      @NonNull XTopToolBar topBar, @NonNull TextView tvTips, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etInput = etInput;
    this.ivClearInput = ivClearInput;
    this.topBar = topBar;
    this.tvTips = tvTips;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifyPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request, so a non-null parent lends layout
    // parameters either way. Requesting attachment with a null parent is not supported.
    View root = inflater.inflate(R.layout.user_modify_phone_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModifyPhoneNumberActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // confirm is checked first and view_split_line last, so with several views absent, the
      // reported id is the earliest in this order.
      id = R.id.confirm;
      EasyTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all six lookups, so a root of another type yields a
      // ClassCastException rather than the missing-view message.
      return new UserModifyPhoneNumberActivityBinding((LinearLayout) rootView, confirm, etInput,
          ivClearInput, topBar, tvTips, viewSplitLine);
    }
    // Builds the readable package:id/name string for whichever lookup triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
