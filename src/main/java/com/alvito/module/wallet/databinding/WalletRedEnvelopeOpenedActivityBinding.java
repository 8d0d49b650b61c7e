/*
 * Binds a LinearLayout-rooted screen holding a toolbar, a header view and four text views to typed
 * fields. Inflation and binding share one path: both inflate overloads end in bind, which looks
 * each id up in order and throws a NullPointerException naming the first one missing. The binding
 * holds only the root and these final references.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;

public final class WalletRedEnvelopeOpenedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the views under header_view and top_bar to be instances of BaseHeadView and
   * XTopToolBar, or of their subclasses.
   */
  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvGoBalance;

  @NonNull
  public final TextView tvMessage;

  private WalletRedEnvelopeOpenedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull XTopToolBar topBar, @NonNull TextView tvAmount,
      @NonNull TextView tvFromName, @NonNull TextView tvGoBalance, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.topBar = topBar;
    this.tvAmount = tvAmount;
    this.tvFromName = tvFromName;
    this.tvGoBalance = tvGoBalance;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind, which after inflate is the layout's top view.
    return rootView;
  }

  @NonNull
  public static WalletRedEnvelopeOpenedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRedEnvelopeOpenedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation even though the root is only
    // attached by addView below.
    View root = inflater.inflate(R.layout.wallet_red_envelope_opened_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRedEnvelopeOpenedActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Six ids are checked. If tv_go_balance is the only one missing, the first four succeed and
    // the break at tv_go_balance leaves id on that value.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_go_balance;
      TextView tvGoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBalance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // class.
      return new WalletRedEnvelopeOpenedActivityBinding((LinearLayout) rootView, headerView, topBar,
          tvAmount, tvFromName, tvGoBalance, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
