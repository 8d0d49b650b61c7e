/*
 * Binds a footer variant whose root ConstraintLayout is also exposed as noMoreLayout, with one
 * required child text view. inflate builds the tree and calls bind. bind casts the root into the
 * layout field first and then looks up the text view, throwing with its resource name if it is
 * missing.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;

public final class WalletAdapterFooterMultiBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout noMoreLayout;

  @NonNull
  public final TextView noMoreTv;

  private WalletAdapterFooterMultiBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noMoreLayout, @NonNull TextView noMoreTv) {
    this.rootView = rootView;
    this.noMoreLayout = noMoreLayout;
    this.noMoreTv = noMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAdapterFooterMultiBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAdapterFooterMultiBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.wallet_adapter_footer_multi_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAdapterFooterMultiBudgetBinding bind(@NonNull View rootView) {
    // Taken before the lookup block because the root is not one of its own children, so an id
    // search would not return it. A root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout noMoreLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.no_more_tv;
      TextView noMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (noMoreTv == null) {
        break missingId;
      }

      return new WalletAdapterFooterMultiBudgetBinding((ConstraintLayout) rootView, noMoreLayout,
          noMoreTv);
    }
    // Only no_more_tv can be missing, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
