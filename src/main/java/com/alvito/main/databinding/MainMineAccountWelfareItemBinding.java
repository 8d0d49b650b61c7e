/*
 * Binds the welfare item layout to typed fields: a LinearLayout root plus number and title text
 * views. inflate delegates to bind, which looks up tvNumber and then tvTitle and throws with the
 * name of the first missing id.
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

public final class MainMineAccountWelfareItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind hands in the root itself, so this is the same view as getRoot().
   */
  public final LinearLayout itemContainer;

  public final TextView tvNumber;

  public final TextView tvTitle;

  private MainMineAccountWelfareItemBinding(LinearLayout rootView, LinearLayout itemContainer,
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

  /**
   * Without a parent the inflated root carries no parent-derived layout params and stays detached.
   */
  public static MainMineAccountWelfareItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineAccountWelfareItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_account_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineAccountWelfareItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of another type raises ClassCastException before the id
      // checks run.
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

      return new MainMineAccountWelfareItemBinding((LinearLayout) rootView, linearLayout, tvNumber,
          tvTitle);
    }
    // Reached only by a break from the block above, with id still holding the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
