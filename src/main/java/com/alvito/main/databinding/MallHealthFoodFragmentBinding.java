/*
 * Binds the mall_health_food_fragment layout, whose root is a ConsecutiveScrollerLayout holding an
 * included empty-state layout, a footer TextView and a RecyclerView. bind first casts the root. It
 * then finds the included view and wraps it in its own MallIndexSliceEmptyLayoutBinding, and after
 * that finds the footer and the list. Any missing id ends in a NullPointerException that names it,
 * and all fields are final once bind returns.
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

public final class MallHealthFoodFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  /**
   * Holds a nested binding rather than a view, and the included layout's root is reached through
   * its getRoot.
   */
  @NonNull
  public final MallIndexSliceEmptyLayoutBinding emptyGoods;

  @NonNull
  public final TextView noMoreDataFooter;

  @NonNull
  public final RecyclerView rv;

  private MallHealthFoodFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static MallHealthFoodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHealthFoodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_health_food_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHealthFoodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups, this cast runs first, so a root of the wrong class fails with a
      // ClassCastException before any id is checked.
      ConsecutiveScrollerLayout consecutiveLayout = (ConsecutiveScrollerLayout) rootView;

      id = R.id.empty_goods;
      // Found as a plain View because it is the root of an included layout.
      View emptyGoods = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoods == null) {
        break missingId;
      }
      // The nested bind runs before the footer and list are looked up, so a failure inside it
      // surfaces first.
      MallIndexSliceEmptyLayoutBinding binding_emptyGoods = MallIndexSliceEmptyLayoutBinding.bind(emptyGoods);

      id = R.id.no_more_data_footer;
      // Reached only after the included layout was bound. A missing footer reports
      // no_more_data_footer.
      TextView noMoreDataFooter = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataFooter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView is cast again here, and this argument and consecutiveLayout end up as the same
      // object.
      return new MallHealthFoodFragmentBinding((ConsecutiveScrollerLayout) rootView,
          consecutiveLayout, binding_emptyGoods, noMoreDataFooter, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
