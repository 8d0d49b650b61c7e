/*
 * Binds a scrolling list page whose root is a ConsecutiveScrollerLayout containing an included
 * empty-state layout, a no-more-data TextView and a RecyclerView. inflate builds the tree and
 * passes its root to bind. bind reuses the root as consecutiveLayout, so both fields hold the same
 * object, then looks up the three children by id. The empty-state view is wrapped in its own
 * binding rather than exposed as a raw View.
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

/**
 * 我的 Tab 页面-功能 SubTap 页面
 */
public final class UcenterHealthFoodFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  /**
   * Holds the nested binding created from the included layout's root, not the root view itself.
   */
  @NonNull
  public final UcenterIndexSliceEmptyLayoutBinding emptyGoods;

  @NonNull
  public final TextView noMoreDataFooter;

  @NonNull
  public final RecyclerView rv;

  private UcenterHealthFoodFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull UcenterIndexSliceEmptyLayoutBinding emptyGoods, @NonNull TextView noMoreDataFooter,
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
  public static UcenterHealthFoodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterHealthFoodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucenter_health_food_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterHealthFoodFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConsecutiveScrollerLayout consecutiveLayout = (ConsecutiveScrollerLayout) rootView;

    // Lookups stop at the first missing id among empty_goods, no_more_data_footer and rv, checked
    // in that order.
    int id;
    missingId: {
      id = R.id.empty_goods;
      View emptyGoods = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoods == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives a null
      // view. It runs before the footer and list lookups.
      UcenterIndexSliceEmptyLayoutBinding binding_emptyGoods = UcenterIndexSliceEmptyLayoutBinding.bind(emptyGoods);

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

      // The root is passed twice, once as rootView and once as consecutiveLayout, because the
      // outer layout is itself the scroller.
      return new UcenterHealthFoodFragmentBinding((ConsecutiveScrollerLayout) rootView,
          consecutiveLayout, binding_emptyGoods, noMoreDataFooter, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
