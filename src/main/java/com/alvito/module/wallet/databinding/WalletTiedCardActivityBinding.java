/*
 * Gives typed access to the four required children of the wallet_tied_card_activity layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up
 * each ID in a fixed order and builds the holder only when all of them exist; otherwise it throws
 * a NullPointerException naming the first ID it could not find.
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

public final class WalletTiedCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final RoundTextView tvTied;

  private WalletTiedCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etInput, @NonNull LinearLayout llScan, @NonNull XTopToolBar topBar,
      @NonNull RoundTextView tvTied) {
    this.rootView = rootView;
    this.etInput = etInput;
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
  public static WalletTiedCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTiedCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_tied_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTiedCardActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.et_input;
      // The lookup's result type is inferred from the variable, so an element of another class
      // under et_input fails with a ClassCastException, not the missing-view error.
      XEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      // This line is reached only when all four lookups returned non-null, and the root itself
      // must be a LinearLayout for the cast.
      return new WalletTiedCardActivityBinding((LinearLayout) rootView, etInput, llScan, topBar,
          tvTied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
