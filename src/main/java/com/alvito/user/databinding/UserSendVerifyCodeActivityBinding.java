/*
 * Binds the views of the user_send_verify_code_activity layout, whose root is a ConstraintLayout,
 * to five typed final fields. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child in a set order and either builds
 * the instance or throws naming the first missing ID.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.al.open.SplitEditTextView;
import com.alvito.user.R;

public final class UserSendVerifyCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cantGetCode;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final SplitEditTextView etCodeInput;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView text;

  private UserSendVerifyCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cantGetCode, @NonNull TextView countDown,
      @NonNull SplitEditTextView etCodeInput, @NonNull TextView sendNum, @NonNull TextView text) {
    this.rootView = rootView;
    this.cantGetCode = cantGetCode;
    this.countDown = countDown;
    this.etCodeInput = etCodeInput;
    this.sendNum = sendNum;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSendVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSendVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_send_verify_code_activity, parent, false);
    // The flag is the only check made; a true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSendVerifyCodeActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cant_get_code;
      TextView cantGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cantGetCode == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.et_code_input;
      // The generic lookup's result is cast to SplitEditTextView on assignment, so a child with
      // this ID of another class throws ClassCastException instead of giving a null return.
      SplitEditTextView etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.send_num;
      TextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Each found child goes straight to the private constructor, so no field is ever null once
      // an instance exists.
      return new UserSendVerifyCodeActivityBinding((ConstraintLayout) rootView, cantGetCode,
          countDown, etCodeInput, sendNum, text);
    }
    // id still holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
