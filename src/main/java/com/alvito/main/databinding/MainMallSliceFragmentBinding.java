/*
 * Binds the main_mall_slice_fragment layout, whose root is a ConsecutiveScrollerLayout, to an
 * empty-state sub-binding, a footer text and a RecyclerView. inflate builds the layout detached,
 * optionally adds it to a parent, and calls bind. bind reuses the root itself as consecutiveLayout
 * and binds the included empty-goods layout through MallIndexSliceEmptyLayoutBinding.bind. It then
 * finds the remaining views by ID and throws, naming the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class MainMallSliceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root, with no child lookup.
   */
  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  /**
   * Binding for a nested layout; its views are reached through this object's own fields, not
   * through this class.
   */
  @NonNull
  public final MallIndexSliceEmptyLayoutBinding emptyGoods;

  @NonNull
  public final TextView noMoreDataFooter;

  @NonNull
  public final RecyclerView rv;

  private MainMallSliceFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull MallIndexSliceEmptyLayoutBinding emptyGoods, @NonNull TextView noMoreDataFooter,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.consecutiveLayout = consecutiveLayout;
    this.emptyGoods = emptyGoods;
    this.noMoreDataFooter = noMoreDataFooter;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSliceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSliceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_slice_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSliceFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-view check.
    ConsecutiveScrollerLayout consecutiveLayout = (ConsecutiveScrollerLayout) rootView;

    int id;
    missingId: {
      id = R.id.empty_goods;
      // Fetched as a plain View because it is only the root handed to the nested binding below.
      View emptyGoods = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoods == null) {
        break missingId;
      }
      // The nested bind runs only after empty_goods is found, and it can throw for its own missing
      // views before this method checks the footer or list.
      MallIndexSliceEmptyLayoutBinding binding_emptyGoods = MallIndexSliceEmptyLayoutBinding.bind(emptyGoods);

      id = R.id.no_more_data_footer;
      TextView noMoreDataFooter = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataFooter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new MainMallSliceFragmentBinding((ConsecutiveScrollerLayout) rootView,
          consecutiveLayout, binding_emptyGoods, noMoreDataFooter, rv);
    }
    // id still holds whichever of the three lookups failed, e.g. R.id.rv if only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
