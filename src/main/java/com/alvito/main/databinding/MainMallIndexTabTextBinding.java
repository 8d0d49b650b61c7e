/*
 * Binds the main_mall_index_tab_text layout: a RelativeLayout root holding the TextViews under
 * tv_sub and tv_tab. Either inflate call hands the new tree to bind, which returns a binding or
 * throws an error naming the first missing ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMallIndexTabTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvSub;

  public final TextView tvTab;

  private MainMallIndexTabTextBinding(RelativeLayout rootView, TextView tvSub, TextView tvTab) {
    this.rootView = rootView;
    this.tvSub = tvSub;
    this.tvTab = tvTab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MainMallIndexTabTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMallIndexTabTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_mall_index_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMallIndexTabTextBinding bind(View rootView) {
    int id;
    missingId: {
      // tv_sub is checked before tv_tab, so when both are missing only tv_sub appears in the
      // error.
      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after both children were found.
      return new MainMallIndexTabTextBinding((RelativeLayout) rootView, tvSub, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
