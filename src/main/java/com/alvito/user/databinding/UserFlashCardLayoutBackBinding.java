/*
 * Declares the typed view references and LoginByNumVM variable for the account-and-password face
 * of the login card; a concrete subclass passes all thirteen views to the protected constructor
 * and implements setVM. It shares the loginByAccount, loginByNum and shadowView ids and the
 * variable type with UserFlashCardLayoutFrontBinding.
 */
package com.alvito.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvito.user.viewmodle.LoginByNumVM;

import www.linwg.org.lib.LCardView;

/**
 * Abstract base for user_flash_card_layout_back, holding the views
 * that have ids and the VM variable its edit texts are bound to.
 */
public abstract class UserFlashCardLayoutBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEd;

  @NonNull
  public final View accountIcon;

  @NonNull
  public final View diver;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView logProblem;

  @NonNull
  public final TextView loginByAccount;

  @NonNull
  public final TextView loginByNum;

  @NonNull
  public final EditText pwdEd;

  @NonNull
  public final View pwdIcon;

  @NonNull
  public final LCardView shadowView;

  @NonNull
  public final View showPwd;

  @NonNull
  public final ImageView userDeleteIconAccount;

  @NonNull
  public final TextView userLoginBtAccount;

  @Bindable
  protected LoginByNumVM mVM;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 2 (the liveData and its
   * value).
   */
  protected UserFlashCardLayoutBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEd, View accountIcon, View diver, TextView forgetPwd, TextView logProblem,
      TextView loginByAccount, TextView loginByNum, EditText pwdEd, View pwdIcon,
      LCardView shadowView, View showPwd, ImageView userDeleteIconAccount,
      TextView userLoginBtAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEd = accountEd;
    this.accountIcon = accountIcon;
    this.diver = diver;
    this.forgetPwd = forgetPwd;
    this.logProblem = logProblem;
    this.loginByAccount = loginByAccount;
    this.loginByNum = loginByNum;
    this.pwdEd = pwdEd;
    this.pwdIcon = pwdIcon;
    this.shadowView = shadowView;
    this.showPwd = showPwd;
    this.userDeleteIconAccount = userDeleteIconAccount;
    this.userLoginBtAccount = userLoginBtAccount;
  }

  public abstract void setVM(@Nullable LoginByNumVM VM);
}
