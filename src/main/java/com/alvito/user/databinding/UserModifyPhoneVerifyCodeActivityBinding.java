/*
 * Binds the verification-code screen, a LinearLayout root holding a split code input, a toolbar
 * and three text views. inflate builds the view tree and hands it to bind. bind finds the five
 * children one after another and constructs the object only when none is missing, otherwise
 * throwing with the id of the first absent child.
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

import com.al.open.SplitEditTextView;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

public final class UserModifyPhoneVerifyCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held with its own library type, so callers use its methods without casting.
   */
  @NonNull
  public final SplitEditTextView etCodeInput;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvNotGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCodeAgain;

  /**
   * Private, so the only way in is bind, which guarantees all five references are non-null.
   */
  private UserModifyPhoneVerifyCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SplitEditTextView etCodeInput, @NonNull XTopToolBar topBar,
      @NonNull TextView tvNotGetCode, @NonNull TextView tvPhone,
      @NonNull TextView tvSendCodeAgain) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.topBar = topBar;
    this.tvNotGetCode = tvNotGetCode;
    this.tvPhone = tvPhone;
    this.tvSendCodeAgain = tvSendCodeAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModifyPhoneVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModifyPhoneVerifyCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment. The view is added to parent only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_modify_phone_verify_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModifyPhoneVerifyCodeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // et_code_input is looked up first and tv_send_code_again last. If both tv_phone and
      // tv_send_code_again are missing, the error names tv_phone.
      id = R.id.et_code_input;
      SplitEditTextView etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_not_get_code;
      TextView tvNotGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code_again;
      TextView tvSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeAgain == null) {
        break missingId;
      }

      // Reached only when all five children exist. Only then is the root cast to LinearLayout.
      return new UserModifyPhoneVerifyCodeActivityBinding((LinearLayout) rootView, etCodeInput,
          topBar, tvNotGetCode, tvPhone, tvSendCodeAgain);
    }
    // The message carries the package:id/name form of the failed id, for example the
    // tv_not_get_code entry if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
