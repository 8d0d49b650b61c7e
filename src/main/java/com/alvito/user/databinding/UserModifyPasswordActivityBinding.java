/*
 * Binds the password-change screen: a LinearLayout root, also exposed as the container field, plus
 * two password inputs, a top toolbar and a confirm text. inflate builds the layout and hands it to
 * bind. bind casts the root first, then finds the four children in order and constructs the object
 * only when all four are present. The first missing child ends binding with an exception naming
 * its id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

public final class UserModifyPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root, so container and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etOldPwd;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvConfirm;

  private UserModifyPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatEditText etNewPwd,
      @NonNull AppCompatEditText etOldPwd, @NonNull XTopToolBar topBar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifyPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The view is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_modify_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModifyPasswordActivityBinding bind(@NonNull View rootView) {
    // The root layout is also the "container" view.
    LinearLayout rootView_ = (LinearLayout) rootView;
    // On the first missing view, break out with its id for the error below.
    int id;
    // Because rootView_ is cast before this block, a root that is not a LinearLayout fails with a
    // ClassCastException before any child is looked up. Inside the block et_new_pwd is checked
    // before et_old_pwd, so if both are missing the error names et_new_pwd.
    missingId: {
      id = R.id.et_new_pwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      AppCompatEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root goes in twice, cast once here for rootView and once as rootView_ for container,
      // so both fields hold the same instance.
      return new UserModifyPasswordActivityBinding((LinearLayout) rootView, rootView_, etNewPwd,
          etOldPwd, topBar, tvConfirm);
    }
    // Only one of the four ids can reach this line: the one whose lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
