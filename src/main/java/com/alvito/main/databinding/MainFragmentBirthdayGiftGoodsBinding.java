/*
 * Wraps the main_fragment_birthday_gift_goods layout, whose root is itself the refresh layout,
 * with one RecyclerView child. inflate builds the tree and calls bind. bind casts the root for
 * both the root field and refreshLayout, then looks up the list by ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentBirthdayGiftGoodsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private MainFragmentBirthdayGiftGoodsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBirthdayGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBirthdayGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching is done below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_birthday_gift_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBirthdayGiftGoodsBinding bind(@NonNull View rootView) {
    // Not looked up by ID: the root view is the refresh layout. A root of any other class throws
    // ClassCastException here, before any lookup runs.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    int id;
    missingId: {
      id = R.id.rv;
      // The only lookup. It returns null when no view under the root has the rv ID, which sends
      // control to the exception.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new MainFragmentBirthdayGiftGoodsBinding((SmartRefreshLayout) rootView, refreshLayout,
          rv);
    }
    // Only R.id.rv can be held here, because it is the one ID set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
