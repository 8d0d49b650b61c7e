/*
 * Binds the views of the main_mall_index_slice_fragment layout. Either inflate call creates the
 * view tree and hands it to bind. bind looks up each required child by ID and returns a binding
 * holding all of them, or throws an error naming the first ID it could not find. The root is
 * itself the ConsecutiveScrollerLayout, so rootView and consecutiveLayout refer to the same view,
 * and emptyGoods is a nested binding over an included sub-tree.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class MainMallIndexSliceFragmentBinding implements ViewBinding {
  private final ConsecutiveScrollerLayout rootView;

  public final ConsecutiveScrollerLayout consecutiveLayout;

  public final MallIndexSliceEmptyLayoutBinding emptyGoods;

  public final TextView footer;

  public final RecyclerView rv;

  private MainMallIndexSliceFragmentBinding(ConsecutiveScrollerLayout rootView,
      ConsecutiveScrollerLayout consecutiveLayout, MallIndexSliceEmptyLayoutBinding emptyGoods,
      TextView footer, RecyclerView rv) {
    this.rootView = rootView;
    this.consecutiveLayout = consecutiveLayout;
    this.emptyGoods = emptyGoods;
    this.footer = footer;
    this.rv = rv;
  }

  @Override
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  public static MainMallIndexSliceFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMallIndexSliceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand lets parent supply
    // layout params while the attach decision stays here; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.main_mall_index_slice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMallIndexSliceFragmentBinding bind(View rootView) {
    // This cast runs before any ID check, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConsecutiveScrollerLayout consecutiveLayout = (ConsecutiveScrollerLayout) rootView;

    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the failing ID for the
    // message below; lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.empty_goods;
      View emptyGoods = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoods == null) {
        break missingId;
      }
      MallIndexSliceEmptyLayoutBinding binding_emptyGoods = MallIndexSliceEmptyLayoutBinding.bind(emptyGoods);

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new MainMallIndexSliceFragmentBinding((ConsecutiveScrollerLayout) rootView,
          consecutiveLayout, binding_emptyGoods, footer, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
