/*
 * Binds the more provider layout, a ConstraintLayout root around a single RecyclerView. With only
 * one required view, bind uses a direct null check rather than a labelled block. inflate builds
 * the layout and hands its root to bind.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineMoreProviderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView moreList;

  private MainMineMoreProviderBinding(ConstraintLayout rootView, RecyclerView moreList) {
    this.rootView = rootView;
    this.moreList = moreList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainMineMoreProviderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineMoreProviderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params only; the root is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_more_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineMoreProviderBinding bind(View rootView) {
    int id = R.id.more_list;
    RecyclerView moreList = ViewBindings.findChildViewById(rootView, id);
    // A missing list throws at once with the id's resource name, and no binding is created.
    if (moreList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a non-ConstraintLayout root fails with
    // ClassCastException only once moreList has been found.
    return new MainMineMoreProviderBinding((ConstraintLayout) rootView, moreList);
  }
}
