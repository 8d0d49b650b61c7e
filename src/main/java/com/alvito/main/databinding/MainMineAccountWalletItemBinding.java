/*
 * Binds the wallet item layout, a LinearLayout root holding a number text and a title text, to
 * typed fields. inflate builds the layout and passes the root to bind, which resolves tvNumber and
 * then tvTitle and throws NullPointerException naming the first one not found.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineAccountWalletItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so itemContainer and
   * getRoot return one view.
   */
  public final LinearLayout itemContainer;

  public final TextView tvNumber;

  public final TextView tvTitle;

  private MainMineAccountWalletItemBinding(LinearLayout rootView, LinearLayout itemContainer,
      TextView tvNumber, TextView tvTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMineAccountWalletItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineAccountWalletItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; adding happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_account_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineAccountWalletItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both text views exist.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainMineAccountWalletItemBinding((LinearLayout) rootView, linearLayout, tvNumber,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
