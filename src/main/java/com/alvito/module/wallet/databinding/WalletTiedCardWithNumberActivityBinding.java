/*
 * Gives typed access to the five required child views of the wallet_tied_card_with_number_activity
 * layout under a LinearLayout root. The inflate overloads produce the tree, attach it to a parent
 * when asked, and then call bind. bind resolves the IDs one after another and creates the holder
 * only when none is missing. The first absent ID ends the search with a NullPointerException that
 * carries its resource name.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundTextView;
import com.xw.repo.XEditText;

public final class WalletTiedCardWithNumberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etCardNumber and etCardPwd share the XEditText type, so callers tell them apart only by the
   * field, which follows the ID each was found under.
   */
  @NonNull
  public final XEditText etCardNumber;

  @NonNull
  public final XEditText etCardPwd;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final RoundTextView tvTied;

  private WalletTiedCardWithNumberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etCardNumber, @NonNull XEditText etCardPwd, @NonNull LinearLayout llScan,
      @NonNull XTopToolBar topBar, @NonNull RoundTextView tvTied) {
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.etCardPwd = etCardPwd;
    this.llScan = llScan;
    this.topBar = topBar;
    this.tvTied = tvTied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTiedCardWithNumberActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTiedCardWithNumberActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent serves here only for layout parameters.
    View root = inflater.inflate(R.layout.wallet_tied_card_with_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTiedCardWithNumberActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.et_card_number;
      XEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      // If et_card_number is present but et_card_pwd is not, id has already moved to et_card_pwd
      // when the break runs, so that name is reported.
      id = R.id.et_card_pwd;
      XEditText etCardPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCardPwd == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tied;
      RoundTextView tvTied = ViewBindings.findChildViewById(rootView, id);
      if (tvTied == null) {
        break missingId;
      }

      // All five lookups have succeeded here, but the root must still be a LinearLayout or the
      // cast throws a ClassCastException.
      return new WalletTiedCardWithNumberActivityBinding((LinearLayout) rootView, etCardNumber,
          etCardPwd, llScan, topBar, tvTied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
