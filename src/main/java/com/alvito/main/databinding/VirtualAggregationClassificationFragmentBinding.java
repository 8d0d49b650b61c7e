/*
 * Binds the views of the virtual_aggregation_classification_fragment layout to typed final fields,
 * so callers get each view without their own findViewById calls. Both inflate overloads build the
 * tree and hand its root to bind. bind looks up twelve child views by ID in a fixed order. It
 * returns a binding holding all of them, or throws naming the first one it could not find. The
 * fields are set once in the private constructor, so a binding keeps referring to the tree that
 * was passed to bind.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.github.easyview.EasyTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.alvito.main.R;

/**
 * Implements ViewBinding, so getRoot returns the top RelativeLayout. Instances come only from
 * bind, because the constructor is private.
 */
public final class VirtualAggregationClassificationFragmentBinding implements ViewBinding {
  /**
   * The root is not looked up by ID. It is the view passed to bind, cast to RelativeLayout, so
   * bind throws ClassCastException if the root is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerVpVirtualSearch;

  @NonNull
  public final RelativeLayout rlMallCart;

  @NonNull
  public final EasyTextView tvCartCount;

  @NonNull
  public final LinearLayout llVirtualAll;

  @NonNull
  public final View viewHookPopup;

  @NonNull
  public final LinearLayout llCategoryContent;

  @NonNull
  public final DslTabLayout tabLayoutVirtualFirstCategory;

  @NonNull
  public final ViewPager2 viewPagerVirtual;

  /**
   * These four state layouts are required like every other field, so bind throws if any one of
   * them is absent from the tree.
   */
  @NonNull
  public final LinearLayout layoutNoNet;

  @NonNull
  public final LinearLayout layoutTimeOut;

  @NonNull
  public final LinearLayout layoutServerError;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Only stores references and checks nothing, because bind has already made sure every argument
   * is non-null.
   */
  private VirtualAggregationClassificationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerVpVirtualSearch,
      @NonNull RelativeLayout rlMallCart,
      @NonNull EasyTextView tvCartCount,
      @NonNull LinearLayout llVirtualAll,
      @NonNull View viewHookPopup,
      @NonNull LinearLayout llCategoryContent,
      @NonNull DslTabLayout tabLayoutVirtualFirstCategory,
      @NonNull ViewPager2 viewPagerVirtual,
      @NonNull LinearLayout layoutNoNet,
      @NonNull LinearLayout layoutTimeOut,
      @NonNull LinearLayout layoutServerError,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.bannerVpVirtualSearch = bannerVpVirtualSearch;
    this.rlMallCart = rlMallCart;
    this.tvCartCount = tvCartCount;
    this.llVirtualAll = llVirtualAll;
    this.viewHookPopup = viewHookPopup;
    this.llCategoryContent = llCategoryContent;
    this.tabLayoutVirtualFirstCategory = tabLayoutVirtualFirstCategory;
    this.viewPagerVirtual = viewPagerVirtual;
    this.layoutNoNet = layoutNoNet;
    this.layoutTimeOut = layoutTimeOut;
    this.layoutServerError = layoutServerError;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualAggregationClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualAggregationClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params, and passing true would make inflate return the parent instead of the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.virtual_aggregation_classification_fragment, parent, false);
    // attachToParent must only be true with a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualAggregationClassificationFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code below, skipping the
    // constructor call.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if
      // banner_vp_virtual_search and rl_mall_cart are found but tv_cart_count is not, the break
      // leaves id equal to R.id.tv_cart_count and no later ID is searched.
      id = R.id.banner_vp_virtual_search;
      BannerViewPager bannerVpVirtualSearch = ViewBindings.findChildViewById(rootView, id);
      if (bannerVpVirtualSearch == null) {
        break missingId;
      }

      id = R.id.rl_mall_cart;
      RelativeLayout rlMallCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMallCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      EasyTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.ll_virtual_all;
      LinearLayout llVirtualAll = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualAll == null) {
        break missingId;
      }

      id = R.id.view_hook_popup;
      View viewHookPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewHookPopup == null) {
        break missingId;
      }

      id = R.id.ll_category_content;
      LinearLayout llCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContent == null) {
        break missingId;
      }

      id = R.id.tab_layout_virtual_first_category;
      DslTabLayout tabLayoutVirtualFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVirtualFirstCategory == null) {
        break missingId;
      }

      id = R.id.view_pager_virtual;
      ViewPager2 viewPagerVirtual = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVirtual == null) {
        break missingId;
      }

      id = R.id.layout_no_net;
      LinearLayout layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }

      id = R.id.layout_time_out;
      LinearLayout layoutTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.layout_server_error;
      LinearLayout layoutServerError = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerError == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The argument order must match the
      // constructor's parameter order.
      return new VirtualAggregationClassificationFragmentBinding((RelativeLayout) rootView, bannerVpVirtualSearch, rlMallCart, tvCartCount, llVirtualAll, viewHookPopup, llCategoryContent, tabLayoutVirtualFirstCategory, viewPagerVirtual, layoutNoNet, layoutTimeOut, layoutServerError, layoutEmpty);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the view (for example, one ending in id/tv_cart_count) instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
