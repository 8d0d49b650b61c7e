/*
 * Binds the user_open_develop_setting_activity layout to thirteen typed child fields plus its
 * LinearLayout root. inflate produces the view tree, and bind resolves every child by id in a
 * fixed order: four EasyButton buttons, two AppCompatEditText inputs, an EasyLinearLayout, four
 * SwitchCompat switches, an XTopToolBar and a TextView. The first id not found ends the search and
 * is reported in a NullPointerException. Callers therefore get either a complete binding or none,
 * and read its public final fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;

public final class UserOpenDevelopSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btnCopyRegistrationId;

  @NonNull
  public final EasyButton btnSwitchEnv;

  @NonNull
  public final EasyButton btnUrlClear;

  @NonNull
  public final EasyButton btnUrlGo;

  @NonNull
  public final AppCompatEditText etRegistrationId;

  @NonNull
  public final AppCompatEditText etUrlInput;

  @NonNull
  public final EasyLinearLayout llNetGray;

  @NonNull
  public final SwitchCompat swt302Redirect;

  @NonNull
  public final SwitchCompat swtGrayNet;

  @NonNull
  public final SwitchCompat swtWebConsole;

  @NonNull
  public final SwitchCompat swtWebError;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvEnvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private UserOpenDevelopSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btnCopyRegistrationId, @NonNull EasyButton btnSwitchEnv,
      @NonNull EasyButton btnUrlClear, @NonNull EasyButton btnUrlGo,
      @NonNull AppCompatEditText etRegistrationId, @NonNull AppCompatEditText etUrlInput,
      @NonNull EasyLinearLayout llNetGray, @NonNull SwitchCompat swt302Redirect,
      @NonNull SwitchCompat swtGrayNet, @NonNull SwitchCompat swtWebConsole,
      @NonNull SwitchCompat swtWebError, @NonNull XTopToolBar topBar, @NonNull TextView tvEnvType) {
    this.rootView = rootView;
    this.btnCopyRegistrationId = btnCopyRegistrationId;
    this.btnSwitchEnv = btnSwitchEnv;
    this.btnUrlClear = btnUrlClear;
    this.btnUrlGo = btnUrlGo;
    this.etRegistrationId = etRegistrationId;
    this.etUrlInput = etUrlInput;
    this.llNetGray = llNetGray;
    this.swt302Redirect = swt302Redirect;
    this.swtGrayNet = swtGrayNet;
    this.swtWebConsole = swtWebConsole;
    this.swtWebError = swtWebError;
    this.topBar = topBar;
    this.tvEnvType = tvEnvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOpenDevelopSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOpenDevelopSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root. With attachToParent true, the
    // root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_open_develop_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOpenDevelopSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found. If the four buttons and both edit texts resolve but ll_net_gray does not, id is
    // R.id.ll_net_gray and the exception names it. No later id is looked up.
    missingId: {
      id = R.id.btn_copy_registration_id;
      EasyButton btnCopyRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyRegistrationId == null) {
        break missingId;
      }

      id = R.id.btn_switch_env;
      EasyButton btnSwitchEnv = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEnv == null) {
        break missingId;
      }

      id = R.id.btn_url_clear;
      EasyButton btnUrlClear = ViewBindings.findChildViewById(rootView, id);
      if (btnUrlClear == null) {
        break missingId;
      }

      id = R.id.btn_url_go;
      EasyButton btnUrlGo = ViewBindings.findChildViewById(rootView, id);
      if (btnUrlGo == null) {
        break missingId;
      }

      id = R.id.et_registration_id;
      AppCompatEditText etRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (etRegistrationId == null) {
        break missingId;
      }

      id = R.id.et_url_input;
      AppCompatEditText etUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (etUrlInput == null) {
        break missingId;
      }

      id = R.id.ll_net_gray;
      EasyLinearLayout llNetGray = ViewBindings.findChildViewById(rootView, id);
      if (llNetGray == null) {
        break missingId;
      }

      id = R.id.swt_302_redirect;
      // Typed lookups hand back the view as the declared type. A view with this id of another
      // class fails with ClassCastException rather than producing null.
      SwitchCompat swt302Redirect = ViewBindings.findChildViewById(rootView, id);
      if (swt302Redirect == null) {
        break missingId;
      }

      id = R.id.swt_gray_net;
      SwitchCompat swtGrayNet = ViewBindings.findChildViewById(rootView, id);
      if (swtGrayNet == null) {
        break missingId;
      }

      id = R.id.swt_web_console;
      SwitchCompat swtWebConsole = ViewBindings.findChildViewById(rootView, id);
      if (swtWebConsole == null) {
        break missingId;
      }

      id = R.id.swt_web_error;
      SwitchCompat swtWebError = ViewBindings.findChildViewById(rootView, id);
      if (swtWebError == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar and tvEnvType are the last two lookups, so they are reported as missing only if
      // every earlier view exists.
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_env_type;
      TextView tvEnvType = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException.
      return new UserOpenDevelopSettingActivityBinding((LinearLayout) rootView,
          btnCopyRegistrationId, btnSwitchEnv, btnUrlClear, btnUrlGo, etRegistrationId, etUrlInput,
          llNetGray, swt302Redirect, swtGrayNet, swtWebConsole, swtWebError, topBar, tvEnvType);
    }
    // Converts the recorded id into its full resource name, so the message points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
