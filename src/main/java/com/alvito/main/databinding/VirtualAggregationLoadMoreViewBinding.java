/*
 * Binds the virtual_aggregation_load_more_view layout, a FrameLayout root with four required child
 * views, to typed final fields. inflate builds the tree and passes its root to bind. bind finds
 * the four views by ID in declaration order and returns a binding only when all of them are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.alvito.main.R;

/**
 * Holds references only. Nothing here shows or hides the four views; that is done wherever the
 * binding is used.
 */
public final class VirtualAggregationLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout virtualLoadMoreLoadingView;

  @NonNull
  public final FrameLayout virtualLoadMoreLoadCompleteView;

  @NonNull
  public final FrameLayout virtualLoadMoreLoadEndView;

  @NonNull
  public final FrameLayout virtualScrollUpToSeeTheNextCategory;

  private VirtualAggregationLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout virtualLoadMoreLoadingView,
      @NonNull FrameLayout virtualLoadMoreLoadCompleteView,
      @NonNull FrameLayout virtualLoadMoreLoadEndView,
      @NonNull FrameLayout virtualScrollUpToSeeTheNextCategory) {
    this.rootView = rootView;
    this.virtualLoadMoreLoadingView = virtualLoadMoreLoadingView;
    this.virtualLoadMoreLoadCompleteView = virtualLoadMoreLoadCompleteView;
    this.virtualLoadMoreLoadEndView = virtualLoadMoreLoadEndView;
    this.virtualScrollUpToSeeTheNextCategory = virtualScrollUpToSeeTheNextCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualAggregationLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualAggregationLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params. Attaching happens below with addView, so
    // bind gets the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.virtual_aggregation_load_more_view, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualAggregationLoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of four required lookups. If, say, virtual_load_more_load_end_view is missing, id
      // holds that ID when the break happens, and virtual_scroll_up_to_see_the_next_category is
      // never searched.
      id = R.id.virtual_load_more_loading_view;
      LinearLayout virtualLoadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (virtualLoadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.virtual_load_more_load_complete_view;
      FrameLayout virtualLoadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (virtualLoadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.virtual_load_more_load_end_view;
      FrameLayout virtualLoadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (virtualLoadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.virtual_scroll_up_to_see_the_next_category;
      FrameLayout virtualScrollUpToSeeTheNextCategory = ViewBindings.findChildViewById(rootView, id);
      if (virtualScrollUpToSeeTheNextCategory == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so passing a root of another type fails with
      // ClassCastException.
      return new VirtualAggregationLoadMoreViewBinding((FrameLayout) rootView, virtualLoadMoreLoadingView, virtualLoadMoreLoadCompleteView, virtualLoadMoreLoadEndView, virtualScrollUpToSeeTheNextCategory);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
