/*
 * Declares the typed view references and LoginByNumVM variable for the phone-number face of the
 * login card: phone and verify-code inputs, a send-code view, two ConstraintLayout containers,
 * inputLinear and phoneOnlyLinear, and the account/number switch views shared with the back face.
 * A concrete subclass supplies all eighteen views through the protected constructor and implements
 * setVM.
 */
package com.alvito.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvito.user.viewmodle.LoginByNumVM;

import www.linwg.org.lib.LCardView;

/**
 * Abstract base for user_flash_card_layout_front, holding the views
 * that have ids and the VM variable its edit texts are bound to.
 */
public abstract class UserFlashCardLayoutFrontBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, in the same order as its parameter.
   */
  @NonNull
  public final TextView cantGetCode;

  @NonNull
  public final View diver2;

  @NonNull
  public final ConstraintLayout inputLinear;

  @NonNull
  public final TextView loginByAccount;

  @NonNull
  public final TextView loginByNum;

  @NonNull
  public final TextView numProblem;

  @NonNull
  public final TextView oneKeyLogin;

  /**
   * phoneEd and verifyEd are this face's inputs; the back face's inputs are accountEd and pwdEd.
   */
  @NonNull
  public final EditText phoneEd;

  @NonNull
  public final View phoneIcon;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ConstraintLayout phoneOnlyLinear;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final LCardView shadowView;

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

  @Bindable
  protected LoginByNumVM mVM;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 2 (the liveData and its
   * value).
   */
  protected UserFlashCardLayoutFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cantGetCode, View diver2, ConstraintLayout inputLinear, TextView loginByAccount,
      TextView loginByNum, TextView numProblem, TextView oneKeyLogin, EditText phoneEd,
      View phoneIcon, TextView phoneNum, ConstraintLayout phoneOnlyLinear, TextView sendCode,
      LCardView shadowView, ImageView userDeleteIconNum, TextView userLoginBtNum,
      TextView userLoginBtOneKey, EditText verifyEd, View verifyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cantGetCode = cantGetCode;
    this.diver2 = diver2;
    this.inputLinear = inputLinear;
    this.loginByAccount = loginByAccount;
    this.loginByNum = loginByNum;
    this.numProblem = numProblem;
    this.oneKeyLogin = oneKeyLogin;
    this.phoneEd = phoneEd;
    this.phoneIcon = phoneIcon;
    this.phoneNum = phoneNum;
    this.phoneOnlyLinear = phoneOnlyLinear;
    this.sendCode = sendCode;
    this.shadowView = shadowView;
    this.userDeleteIconNum = userDeleteIconNum;
    this.userLoginBtNum = userLoginBtNum;
    this.userLoginBtOneKey = userLoginBtOneKey;
    this.verifyEd = verifyEd;
    this.verifyIcon = verifyIcon;
  }

  /**
   * Same setter signature as the back face, so one variable can be handed to both.
   */
  public abstract void setVM(@Nullable LoginByNumVM VM);
}
