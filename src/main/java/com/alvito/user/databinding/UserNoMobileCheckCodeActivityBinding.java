/*
 * Binds the user_no_mobile_check_code_activity layout to typed fields. inflate creates the view
 * tree and passes its root to bind, which looks up six required children by id in a fixed order.
 * The binding is built only when all six are found. The root must be a LinearLayout, since bind
 * casts it. Fields are final and set once, so a binding always reflects the tree it was bound to;
 * a new tree needs a new bind call.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.al.open.SplitEditTextView;
import com.alvito.user.R;

public final class UserNoMobileCheckCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SplitEditTextView etCodeInput;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final TextView tvNotGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCodeAgain;

  private UserNoMobileCheckCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SplitEditTextView etCodeInput, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull TextView tvNotGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvSendCodeAgain) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.ivLeft = ivLeft;
    this.tvCenterTitle = tvCenterTitle;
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
  public static UserNoMobileCheckCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNoMobileCheckCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is what bind needs; the
    // view is added by hand afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_no_mobile_check_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoMobileCheckCodeActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the first view
    // not found. For example, if et_code_input is found and iv_left is not, id is R.id.iv_left
    // when the block exits, and the message names iv_left.
    int id;
    missingId: {
      id = R.id.et_code_input;
      SplitEditTextView etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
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

      return new UserNoMobileCheckCodeActivityBinding((LinearLayout) rootView, etCodeInput, ivLeft,
          tvCenterTitle, tvNotGetCode, tvPhone, tvSendCodeAgain);
    }
    // Turns the failed id into its full resource name for the exception message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
