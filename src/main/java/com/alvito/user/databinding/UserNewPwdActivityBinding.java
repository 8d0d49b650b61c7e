/*
 * Binds the new-password screen, a LinearLayout root with a check control, a text input, a delete
 * icon, an agreement container and three texts. inflate builds the layout and passes it to bind.
 * bind resolves the seven children in a fixed order and builds the object only when all are
 * present. The first absent child ends binding with an exception naming its id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserNewPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view type with id check_bt satisfies the lookup.
   */
  @NonNull
  public final View checkBt;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Both this container and tv_agreement are looked up from the root's whole subtree, so finding
   * tv_agreement does not depend on where it sits relative to this container.
   */
  @NonNull
  public final LinearLayout llAgreementContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, after every lookup has been checked against null.
   */
  private UserNewPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull View checkBt,
      @NonNull EditText etInput, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llAgreementContainer, @NonNull TextView tvAgreement,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBt = checkBt;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.llAgreementContainer = llAgreementContainer;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNewPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNewPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This method adds it to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_new_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNewPwdActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // check_bt is checked first and tv_title last. If check_bt and tv_title are both missing,
      // the error names check_bt.
      id = R.id.check_bt;
      View checkBt = ViewBindings.findChildViewById(rootView, id);
      if (checkBt == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_agreement_container;
      LinearLayout llAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementContainer == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a root of another
      // type surfaces as a ClassCastException.
      return new UserNewPwdActivityBinding((LinearLayout) rootView, checkBt, etInput, ivDelete,
          llAgreementContainer, tvAgreement, tvConfirm, tvTitle);
    }
    // Turns the failing int id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
