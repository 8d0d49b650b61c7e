/*
 * Connects the ucenter_index_fragment layout, rooted in a RelativeLayout, to ten typed child
 * views, among them scrolling, refresh, tab and pager containers and two plain Views. Callers
 * reach bind through either inflate overload, or call it on a root they inflated themselves. bind
 * resolves the ids one by one in the order the fields are declared and constructs the binding only
 * after all ten succeed. The first missing id stops the search and is reported in a
 * NullPointerException.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.bfd.mod.ucenter.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.github.easyview.EasyLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UcenterIndexFragmentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the ten public fields are its descendants, found by id in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  @NonNull
  public final NestedScrollView nestHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlVipEnterBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EasyLinearLayout tabContainer;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Declared as plain View, so bind stores the lookup result without a cast and any view class may
   * carry this id.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View viewCeilingBackground;

  @NonNull
  public final ConsecutiveViewPager2 vp2;

  private UcenterIndexFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull NestedScrollView nestHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlVipEnterBg, @NonNull RecyclerView rv,
      @NonNull EasyLinearLayout tabContainer, @NonNull DslTabLayout tabLayout,
      @NonNull View topLine, @NonNull View viewCeilingBackground,
      @NonNull ConsecutiveViewPager2 vp2) {
    this.rootView = rootView;
    this.consecutiveLayout = consecutiveLayout;
    this.nestHeader = nestHeader;
    this.refreshLayout = refreshLayout;
    this.rlVipEnterBg = rlVipEnterBg;
    this.rv = rv;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
    this.viewCeilingBackground = viewCeilingBackground;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is inflated without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterIndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams here; attaching happens in the next step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_index_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterIndexFragmentBinding bind(@NonNull View rootView) {
    // Holds the id under test; on break it still names the failed lookup. For example, if rv is
    // absent, the search stops there and tab_container through vp2 are never looked up.
    int id;
    missingId: {
      id = R.id.consecutive_layout;
      ConsecutiveScrollerLayout consecutiveLayout =
          (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(rootView, id);
      if (consecutiveLayout == null) {
        break missingId;
      }

      id = R.id.nest_header;
      NestedScrollView nestHeader = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip_enter_bg;
      RelativeLayout rlVipEnterBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVipEnterBg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_container;
      EasyLinearLayout tabContainer = (EasyLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      // No cast here, unlike the typed lookups above, which would throw ClassCastException if the
      // view found had the wrong class.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.view_ceiling_background;
      View viewCeilingBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCeilingBackground == null) {
        break missingId;
      }

      id = R.id.vp2;
      ConsecutiveViewPager2 vp2 = (ConsecutiveViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new UcenterIndexFragmentBinding((RelativeLayout) rootView, consecutiveLayout,
          nestHeader, refreshLayout, rlVipEnterBg, rv, tabContainer, tabLayout, topLine,
          viewCeilingBackground, vp2);
    }
    // The name comes from the root view's Resources, so the message shows the id's resource name,
    // for example one ending in id/vp2 when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
