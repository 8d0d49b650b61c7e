/*
 * Wraps the user_flash_card_layout_front2 layout in typed references to its fourteen required
 * children: two EditText inputs with their icon views, two nested ConstraintLayouts, a delete icon
 * and seven text views. inflate loads the layout and hands the root to bind, which looks each ID
 * up in field order. bind either builds the binding or throws, naming the first missing ID. The
 * root must itself be a ConstraintLayout.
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

public final class UserFlashCardLayoutFront2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cantGetCode;

  /**
   * Typed as ConstraintLayout, like phoneOnlyLinear and the root; the view under input_linear must
   * be one, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout inputLinear;

  @NonNull
  public final EditText phoneEd;

  /**
   * Plain View, like verifyIcon, so any view type under phone_icon is accepted.
   */
  @NonNull
  public final View phoneIcon;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ConstraintLayout phoneOnlyLinear;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tvOneKeyLogin;

  /**
   * The tv_to_tied_card ID also appears in the back2 binding; each binding looks it up only
   * beneath the root it was given.
   */
  @NonNull
  public final TextView tvToTiedCard;

  @NonNull
  public final ImageView userDeleteIconNum;

  @NonNull
  public final TextView userLoginBtNum;

  @NonNull
  public final TextView userLoginBtOneKey;

  @NonNull
  public final EditText verifyEd;

  @NonNull
  public final View verifyIcon;

  /**
   * Private; reached only from bind once every lookup is non-null.
   */
  private UserFlashCardLayoutFront2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cantGetCode, @NonNull ConstraintLayout inputLinear,
      @NonNull EditText phoneEd, @NonNull View phoneIcon, @NonNull TextView phoneNum,
      @NonNull ConstraintLayout phoneOnlyLinear, @NonNull TextView sendCode,
      @NonNull TextView tvOneKeyLogin, @NonNull TextView tvToTiedCard,
      @NonNull ImageView userDeleteIconNum, @NonNull TextView userLoginBtNum,
      @NonNull TextView userLoginBtOneKey, @NonNull EditText verifyEd, @NonNull View verifyIcon) {
    this.rootView = rootView;
    this.cantGetCode = cantGetCode;
    this.inputLinear = inputLinear;
    this.phoneEd = phoneEd;
    this.phoneIcon = phoneIcon;
    this.phoneNum = phoneNum;
    this.phoneOnlyLinear = phoneOnlyLinear;
    this.sendCode = sendCode;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvToTiedCard = tvToTiedCard;
    this.userDeleteIconNum = userDeleteIconNum;
    this.userLoginBtNum = userLoginBtNum;
    this.userLoginBtOneKey = userLoginBtOneKey;
    this.verifyEd = verifyEd;
    this.verifyIcon = verifyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFlashCardLayoutFront2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFlashCardLayoutFront2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.user_flash_card_layout_front2, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFlashCardLayoutFront2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run in field order and each sets id before searching, so a break carries the failed
    // ID out of the block. For example, if cant_get_code, input_linear and phone_ed are found but
    // phone_icon is not, id holds R.id.phone_icon and the ten later IDs are never checked.
    missingId: {
      id = R.id.cant_get_code;
      TextView cantGetCode = ViewBindings.findChildViewById(rootView, id);
      if (cantGetCode == null) {
        break missingId;
      }

      id = R.id.input_linear;
      ConstraintLayout inputLinear = ViewBindings.findChildViewById(rootView, id);
      if (inputLinear == null) {
        break missingId;
      }

      id = R.id.phone_ed;
      EditText phoneEd = ViewBindings.findChildViewById(rootView, id);
      if (phoneEd == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      View phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.phone_only_linear;
      ConstraintLayout phoneOnlyLinear = ViewBindings.findChildViewById(rootView, id);
      if (phoneOnlyLinear == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_to_tied_card;
      TextView tvToTiedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvToTiedCard == null) {
        break missingId;
      }

      id = R.id.user_delete_icon_num;
      ImageView userDeleteIconNum = ViewBindings.findChildViewById(rootView, id);
      if (userDeleteIconNum == null) {
        break missingId;
      }

      id = R.id.user_login_bt_num;
      TextView userLoginBtNum = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtNum == null) {
        break missingId;
      }

      id = R.id.user_login_bt_one_key;
      TextView userLoginBtOneKey = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtOneKey == null) {
        break missingId;
      }

      id = R.id.verify_ed;
      EditText verifyEd = ViewBindings.findChildViewById(rootView, id);
      if (verifyEd == null) {
        break missingId;
      }

      id = R.id.verify_icon;
      View verifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new UserFlashCardLayoutFront2Binding((ConstraintLayout) rootView, cantGetCode,
          inputLinear, phoneEd, phoneIcon, phoneNum, phoneOnlyLinear, sendCode, tvOneKeyLogin,
          tvToTiedCard, userDeleteIconNum, userLoginBtNum, userLoginBtOneKey, verifyEd, verifyIcon);
    }
    // The ID is turned into its package:type/name resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
