/*
 * Exposes the seven required child views of the wallet_tied_card_bind_phone_activity layout as
 * final fields over a LinearLayout root. inflate builds the tree, adds it to a parent when asked,
 * and delegates to bind. bind resolves each ID in a fixed order and constructs the holder only
 * after every lookup succeeds. The first ID that resolves to null ends the search and is reported
 * in a NullPointerException, so IDs after it are not checked.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundTextView;
import com.xw.repo.XEditText;

public final class WalletTiedCardBindPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeBt;

  @NonNull
  public final XEditText etPhone;

  /**
   * Typed as the platform EditText, while etPhone uses the library's XEditText, so the two inputs
   * expose different APIs to callers.
   */
  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundTextView tvBind;

  @NonNull
  public final TextView tvSendCode;

  private WalletTiedCardBindPhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeBt, @NonNull XEditText etPhone, @NonNull EditText etVerCode,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAgreement, @NonNull RoundTextView tvBind,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.agreeBt = agreeBt;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
    this.tvBind = tvBind;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTiedCardBindPhoneActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTiedCardBindPhoneActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_tied_card_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTiedCardBindPhoneActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // This is the first lookup: if agree_bt and tv_bind were both absent, the exception would
      // name only agree_bt.
      id = R.id.agree_bt;
      CheckBox agreeBt = ViewBindings.findChildViewById(rootView, id);
      if (agreeBt == null) {
        break missingId;
      }

      id = R.id.et_phone;
      XEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      RoundTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reachable only when all seven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new WalletTiedCardBindPhoneActivityBinding((LinearLayout) rootView, agreeBt, etPhone,
          etVerCode, topBar, tvAgreement, tvBind, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
