/*
 * Connects the ucenter_index_slice_fragment layout, whose root is a ConsecutiveScrollerLayout, to
 * an empty-state block, a footer text and a RecyclerView. bind does not keep the empty_goods child
 * as a raw view: it wraps it with UcenterIndexSliceEmptyLayoutBinding.bind. This binding therefore
 * holds a nested binding, whose own lookups run before the footer and list are searched. Any
 * missing view, here or inside the nested layout, ends binding with a NullPointerException.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class UcenterIndexSliceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Refers to the same view as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  /**
   * Nested binding over the included empty-state layout; reach its image and text through
   * emptyGoods rather than directly.
   */
  @NonNull
  public final UcenterIndexSliceEmptyLayoutBinding emptyGoods;

  @NonNull
  public final TextView noMoreDataFooter;

  @NonNull
  public final RecyclerView rv;

  private UcenterIndexSliceFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull UcenterIndexSliceEmptyLayoutBinding emptyGoods,
      @NonNull TextView noMoreDataFooter, @NonNull RecyclerView rv) {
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
  public static UcenterIndexSliceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterIndexSliceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind then casts;
    // attaching to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_index_slice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterIndexSliceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the consecutive layout.
      ConsecutiveScrollerLayout consecutiveLayout = (ConsecutiveScrollerLayout) rootView;

      id = R.id.empty_goods;
      View emptyGoods = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoods == null) {
        break missingId;
      }
      // If the nested bind fails, its exception, naming img_empty or tv_empty, propagates from
      // here before no_more_data_footer and rv are checked. The found view must also be a
      // LinearLayout for the nested cast.
      UcenterIndexSliceEmptyLayoutBinding binding_emptyGoods = UcenterIndexSliceEmptyLayoutBinding.bind(emptyGoods);

      id = R.id.no_more_data_footer;
      TextView noMoreDataFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataFooter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new UcenterIndexSliceFragmentBinding((ConsecutiveScrollerLayout) rootView,
          consecutiveLayout, binding_emptyGoods, noMoreDataFooter, rv);
    }
    // Only ids assigned in this method reach here; failures inside the nested bind throw from that
    // method instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
