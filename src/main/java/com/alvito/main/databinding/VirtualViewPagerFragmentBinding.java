/*
 * Holds typed references to the views of the virtual_view_pager_fragment layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each required child by ID, wraps the three included layouts in their own binding classes, and
 * builds the immutable instance. The first ID that is not found stops the lookup and is reported
 * in a NullPointerException. getRoot returns the same root view that bind received.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.main.R;
import com.alvito.main.view.virtual.VirtualRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VirtualViewPagerFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding rather than a raw View, so the included layout's own views are reached through it.
   */
  @NonNull
  public final VirtualThirdlyCategoryBannerItemBinding includeBannerItem;

  @NonNull
  public final VirtualThirdlyCategoryNotifyItemBinding includeNotifyItem;

  @NonNull
  public final ImageView ivThirdlyAll;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlThirdlyTabLayout;

  @NonNull
  public final RecyclerView rvSecondCategory;

  @NonNull
  public final VirtualRecyclerView rvThirdlyCategory;

  @NonNull
  public final RecyclerView rvThirdlyTabCategory;

  @NonNull
  public final DslTabLayout tabLayoutVirtualThirdlyCategory;

  @NonNull
  public final View viewHookPopup;

  @NonNull
  public final View viewObscuration;

  /**
   * Also a nested binding, built from the included load-more view in bind.
   */
  @NonNull
  public final VirtualAggregationLoadMoreViewBinding virtualAggregationLoadMoreView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * succeeded.
   */
  private VirtualViewPagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull VirtualThirdlyCategoryBannerItemBinding includeBannerItem,
      @NonNull VirtualThirdlyCategoryNotifyItemBinding includeNotifyItem,
      @NonNull ImageView ivThirdlyAll, @NonNull View layoutEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlThirdlyTabLayout,
      @NonNull RecyclerView rvSecondCategory, @NonNull VirtualRecyclerView rvThirdlyCategory,
      @NonNull RecyclerView rvThirdlyTabCategory,
      @NonNull DslTabLayout tabLayoutVirtualThirdlyCategory, @NonNull View viewHookPopup,
      @NonNull View viewObscuration,
      @NonNull VirtualAggregationLoadMoreViewBinding virtualAggregationLoadMoreView) {
    this.rootView = rootView;
    this.includeBannerItem = includeBannerItem;
    this.includeNotifyItem = includeNotifyItem;
    this.ivThirdlyAll = ivThirdlyAll;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rlThirdlyTabLayout = rlThirdlyTabLayout;
    this.rvSecondCategory = rvSecondCategory;
    this.rvThirdlyCategory = rvThirdlyCategory;
    this.rvThirdlyTabCategory = rvThirdlyTabCategory;
    this.tabLayoutVirtualThirdlyCategory = tabLayoutVirtualThirdlyCategory;
    this.viewHookPopup = viewHookPopup;
    this.viewObscuration = viewObscuration;
    this.virtualAggregationLoadMoreView = virtualAggregationLoadMoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attach enabled would return the parent instead
    // of the layout root; attaching is done by hand below so bind still gets the layout root.
    View root = inflater.inflate(R.layout.virtual_view_pager_fragment, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualViewPagerFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.include_banner_item;
      // The search covers views below rootView, not rootView itself.
      View includeBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (includeBannerItem == null) {
        break missingId;
      }
      // Wrapped at once, so a missing included view is caught before any of the later lookups run.
      VirtualThirdlyCategoryBannerItemBinding binding_includeBannerItem = VirtualThirdlyCategoryBannerItemBinding.bind(includeBannerItem);

      id = R.id.include_notify_item;
      View includeNotifyItem = ViewBindings.findChildViewById(rootView, id);
      if (includeNotifyItem == null) {
        break missingId;
      }
      VirtualThirdlyCategoryNotifyItemBinding binding_includeNotifyItem = VirtualThirdlyCategoryNotifyItemBinding.bind(includeNotifyItem);

      id = R.id.iv_thirdly_all;
      ImageView ivThirdlyAll = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdlyAll == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_thirdly_tab_layout;
      RelativeLayout rlThirdlyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdlyTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_second_category;
      RecyclerView rvSecondCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondCategory == null) {
        break missingId;
      }

      id = R.id.rv_thirdly_category;
      VirtualRecyclerView rvThirdlyCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdlyCategory == null) {
        break missingId;
      }

      id = R.id.rv_thirdly_tab_category;
      RecyclerView rvThirdlyTabCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdlyTabCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout_virtual_thirdly_category;
      DslTabLayout tabLayoutVirtualThirdlyCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVirtualThirdlyCategory == null) {
        break missingId;
      }

      id = R.id.view_hook_popup;
      View viewHookPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewHookPopup == null) {
        break missingId;
      }

      id = R.id.view_obscuration;
      View viewObscuration = ViewBindings.findChildViewById(rootView, id);
      if (viewObscuration == null) {
        break missingId;
      }

      id = R.id.virtual_aggregation_load_more_view;
      View virtualAggregationLoadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (virtualAggregationLoadMoreView == null) {
        break missingId;
      }
      VirtualAggregationLoadMoreViewBinding binding_virtualAggregationLoadMoreView = VirtualAggregationLoadMoreViewBinding.bind(virtualAggregationLoadMoreView);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new VirtualViewPagerFragmentBinding((RelativeLayout) rootView,
          binding_includeBannerItem, binding_includeNotifyItem, ivThirdlyAll, layoutEmpty,
          refreshLayout, rlThirdlyTabLayout, rvSecondCategory, rvThirdlyCategory,
          rvThirdlyTabCategory, tabLayoutVirtualThirdlyCategory, viewHookPopup, viewObscuration,
          binding_virtualAggregationLoadMoreView);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/name
    // form, so a missing view_obscuration, for example, is reported by that name and not by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
