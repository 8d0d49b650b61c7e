/*
 * Binds the user_active_activity layout, whose ConstraintLayout root holds a text view and a
 * VerificationCodeEditText. inflate creates the view tree without attaching it, optionally adds it
 * to the given parent, and hands it to bind, which resolves both children by ID and fails fast if
 * either is absent.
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

import com.alvito.user.R;
import com.alvito.user.view.VerificationCodeEditText;

public final class UserActiveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final VerificationCodeEditText verifyCode;

  private UserActiveActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull VerificationCodeEditText verifyCode) {
    this.rootView = rootView;
    this.text = text;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root the inflated layout itself;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.user_active_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActiveActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.verify_code;
      VerificationCodeEditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      return new UserActiveActivityBinding((ConstraintLayout) rootView, text, verifyCode);
    }
    // Reached only through a break, with id holding the last ID tried; getResourceName turns it
    // into a readable name of the form package:id/verify_code for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
