/*
 * Binds the list footer layout, whose only tracked child is the no-more text view. inflate builds
 * the tree, optionally adds it to the parent, and passes the root to bind. bind then looks the
 * text view up by id and throws if it is absent. The root must be a ConstraintLayout.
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

public final class WalletAdapterFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The footer's single required child; bind never returns while it is null.
   */
  @NonNull
  public final TextView noMoreTv;

  private WalletAdapterFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noMoreTv) {
    this.rootView = rootView;
    this.noMoreTv = noMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the footer root, not the parent. A true
    // attach flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wallet_adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAdapterFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_more_tv;
      TextView noMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (noMoreTv == null) {
        break missingId;
      }

      return new WalletAdapterFooterBinding((ConstraintLayout) rootView, noMoreTv);
    }
    // With only one lookup, a failure here always reports no_more_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
