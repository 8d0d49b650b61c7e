/*
 * Wraps the user_flash_card_layout_back2 layout in typed references. Its ConstraintLayout root
 * holds two EditText inputs, their icon views, a show_pwd view, a delete icon and three text
 * views. inflate loads the layout and passes the root to bind, which looks up the nine required
 * children by ID in field order. It either returns a binding holding all nine or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserFlashCardLayoutBack2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEd;

  /**
   * Declared as plain View, as are pwdIcon and showPwd, so bind accepts any view type under these
   * IDs and callers get only View methods without a cast.
   */
  @NonNull
  public final View accountIcon;

  @NonNull
  public final EditText pwdEd;

  @NonNull
  public final View pwdIcon;

  @NonNull
  public final View showPwd;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvToTiedCard;

  @NonNull
  public final ImageView userDeleteIconAccount;

  @NonNull
  public final TextView userLoginBtAccount;

  /**
   * Private; bind is the only caller, so every argument has already passed a null check.
   */
  private UserFlashCardLayoutBack2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEd, @NonNull View accountIcon, @NonNull EditText pwdEd,
      @NonNull View pwdIcon, @NonNull View showPwd, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvToTiedCard, @NonNull ImageView userDeleteIconAccount,
      @NonNull TextView userLoginBtAccount) {
    this.rootView = rootView;
    this.accountEd = accountEd;
    this.accountIcon = accountIcon;
    this.pwdEd = pwdEd;
    this.pwdIcon = pwdIcon;
    this.showPwd = showPwd;
    this.tvForgotPwd = tvForgotPwd;
    this.tvToTiedCard = tvToTiedCard;
    this.userDeleteIconAccount = userDeleteIconAccount;
    this.userLoginBtAccount = userLoginBtAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFlashCardLayoutBack2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFlashCardLayoutBack2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_flash_card_layout_back2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // attach happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFlashCardLayoutBack2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Each lookup sets id first, so a break leaves it at the ID that failed. With account_ed and
    // account_icon present but pwd_ed absent, id is R.id.pwd_ed and the six later lookups are
    // skipped.
    missingId: {
      id = R.id.account_ed;
      EditText accountEd = ViewBindings.findChildViewById(rootView, id);
      if (accountEd == null) {
        break missingId;
      }

      id = R.id.account_icon;
      View accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.pwd_ed;
      EditText pwdEd = ViewBindings.findChildViewById(rootView, id);
      if (pwdEd == null) {
        break missingId;
      }

      id = R.id.pwd_icon;
      View pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      id = R.id.show_pwd;
      View showPwd = ViewBindings.findChildViewById(rootView, id);
      if (showPwd == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tv_to_tied_card;
      TextView tvToTiedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvToTiedCard == null) {
        break missingId;
      }

      id = R.id.user_delete_icon_account;
      ImageView userDeleteIconAccount = ViewBindings.findChildViewById(rootView, id);
      if (userDeleteIconAccount == null) {
        break missingId;
      }

      id = R.id.user_login_bt_account;
      TextView userLoginBtAccount = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtAccount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new UserFlashCardLayoutBack2Binding((ConstraintLayout) rootView, accountEd,
          accountIcon, pwdEd, pwdIcon, showPwd, tvForgotPwd, tvToTiedCard, userDeleteIconAccount,
          userLoginBtAccount);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
