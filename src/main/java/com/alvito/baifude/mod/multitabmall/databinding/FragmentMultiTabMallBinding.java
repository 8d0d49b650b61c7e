/*
 * Binds the views of the fragment_multi_tab_mall layout to typed final fields, so callers reach
 * each view without doing their own lookups. Either inflate overload inflates the layout and
 * passes the resulting root to bind. bind looks up every required view by id in a fixed order and
 * hands them all to the private constructor. The binding holds no other state: each field is set
 * once and points into the single view tree whose root getRoot returns. If the layout lacks any
 * required id, bind throws rather than returning a partly filled binding.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.baifude.mod.multitabmall.R;
import com.alvito.lib.widget.InterceptRelativeLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds one reference per required view in the inflated tree. Every public field is final and
 * non-null because construction only happens after all lookups have succeeded.
 */
public final class FragmentMultiTabMallBinding implements ViewBinding {
  @NonNull
  private final InterceptRelativeLayout rootView;

  @NonNull
  public final InterceptRelativeLayout content;

  @NonNull
  public final EasyLinearLayout elMtSearchStyle;

  @NonNull
  public final FrameLayout flMtSearchStyle;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivLocationCloseIcon;

  @NonNull
  public final EasyImageView ivMtCeilingBg;

  @NonNull
  public final ImageView ivMtScan;

  @NonNull
  public final ImageView ivMtSearchIcon;

  @NonNull
  public final ImageView ivMtSelectUnion;

  @NonNull
  public final AppCompatImageView ivOpenIcon;

  @NonNull
  public final AppCompatImageView ivSwitchIcon;

  /**
   * The four state layouts are typed as plain View, so callers must cast them before using any
   * type-specific method.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View layoutNoNet;

  @NonNull
  public final View layoutServerError;

  @NonNull
  public final View layoutTimeOut;

  @NonNull
  public final LinearLayout llMtCitySelector;

  @NonNull
  public final LinearLayout llMtUnionTitle;

  @NonNull
  public final LinearLayoutCompat llcTopContainer;

  /**
   * Also typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View loadingbg;

  @NonNull
  public final BannerViewPager mtBannerSearch;

  @NonNull
  public final ConsecutiveScrollerLayout mtConsecutiveLayout;

  @NonNull
  public final ConsecutiveViewPager2 mtConsecutiveVp2;

  @NonNull
  public final SmartRefreshLayout mtRefreshLayout;

  @NonNull
  public final DslTabLayout multiTabLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMtSearchContainer;

  @NonNull
  public final RelativeLayout rlMtTop;

  @NonNull
  public final RelativeLayout rlOpenLocationContainer;

  @NonNull
  public final EasyRelativeLayout rlSearchStyle;

  @NonNull
  public final RelativeLayout rlSwitchCityContainer;

  @NonNull
  public final RelativeLayout rlTopBackground;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationtips;

  @NonNull
  public final TextView tvMtCurrentCity;

  @NonNull
  public final TextView tvMtUnionTitle;

  @NonNull
  public final EasyTextView tvOpenLocation;

  @NonNull
  public final EasyTextView tvSwitchCity;

  @NonNull
  public final View viewBannerBackground;

  @NonNull
  public final View viewMtDivider;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. That
   * guarantees every argument was found and is non-null.
   */
  private FragmentMultiTabMallBinding(@NonNull InterceptRelativeLayout rootView,
      @NonNull InterceptRelativeLayout content, @NonNull EasyLinearLayout elMtSearchStyle,
      @NonNull FrameLayout flMtSearchStyle, @NonNull ImageView ivBannerImage,
      @NonNull ImageView ivCloseIcon, @NonNull ImageView ivLocationCloseIcon,
      @NonNull EasyImageView ivMtCeilingBg, @NonNull ImageView ivMtScan,
      @NonNull ImageView ivMtSearchIcon, @NonNull ImageView ivMtSelectUnion,
      @NonNull AppCompatImageView ivOpenIcon, @NonNull AppCompatImageView ivSwitchIcon,
      @NonNull View layoutEmpty, @NonNull View layoutNoNet, @NonNull View layoutServerError,
      @NonNull View layoutTimeOut, @NonNull LinearLayout llMtCitySelector,
      @NonNull LinearLayout llMtUnionTitle, @NonNull LinearLayoutCompat llcTopContainer,
      @NonNull View loadingbg, @NonNull BannerViewPager mtBannerSearch,
      @NonNull ConsecutiveScrollerLayout mtConsecutiveLayout,
      @NonNull ConsecutiveViewPager2 mtConsecutiveVp2, @NonNull SmartRefreshLayout mtRefreshLayout,
      @NonNull DslTabLayout multiTabLayout, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlMtSearchContainer, @NonNull RelativeLayout rlMtTop,
      @NonNull RelativeLayout rlOpenLocationContainer, @NonNull EasyRelativeLayout rlSearchStyle,
      @NonNull RelativeLayout rlSwitchCityContainer, @NonNull RelativeLayout rlTopBackground,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationtips,
      @NonNull TextView tvMtCurrentCity, @NonNull TextView tvMtUnionTitle,
      @NonNull EasyTextView tvOpenLocation, @NonNull EasyTextView tvSwitchCity,
      @NonNull View viewBannerBackground, @NonNull View viewMtDivider) {
    this.rootView = rootView;
    this.content = content;
    this.elMtSearchStyle = elMtSearchStyle;
    this.flMtSearchStyle = flMtSearchStyle;
    this.ivBannerImage = ivBannerImage;
    this.ivCloseIcon = ivCloseIcon;
    this.ivLocationCloseIcon = ivLocationCloseIcon;
    this.ivMtCeilingBg = ivMtCeilingBg;
    this.ivMtScan = ivMtScan;
    this.ivMtSearchIcon = ivMtSearchIcon;
    this.ivMtSelectUnion = ivMtSelectUnion;
    this.ivOpenIcon = ivOpenIcon;
    this.ivSwitchIcon = ivSwitchIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoNet = layoutNoNet;
    this.layoutServerError = layoutServerError;
    this.layoutTimeOut = layoutTimeOut;
    this.llMtCitySelector = llMtCitySelector;
    this.llMtUnionTitle = llMtUnionTitle;
    this.llcTopContainer = llcTopContainer;
    this.loadingbg = loadingbg;
    this.mtBannerSearch = mtBannerSearch;
    this.mtConsecutiveLayout = mtConsecutiveLayout;
    this.mtConsecutiveVp2 = mtConsecutiveVp2;
    this.mtRefreshLayout = mtRefreshLayout;
    this.multiTabLayout = multiTabLayout;
    this.rlContent = rlContent;
    this.rlMtSearchContainer = rlMtSearchContainer;
    this.rlMtTop = rlMtTop;
    this.rlOpenLocationContainer = rlOpenLocationContainer;
    this.rlSearchStyle = rlSearchStyle;
    this.rlSwitchCityContainer = rlSwitchCityContainer;
    this.rlTopBackground = rlTopBackground;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationtips = tvLocationtips;
    this.tvMtCurrentCity = tvMtCurrentCity;
    this.tvMtUnionTitle = tvMtUnionTitle;
    this.tvOpenLocation = tvOpenLocation;
    this.tvSwitchCity = tvSwitchCity;
    this.viewBannerBackground = viewBannerBackground;
    this.viewMtDivider = viewMtDivider;
  }

  @Override
  @NonNull
  public InterceptRelativeLayout getRoot() {
    // Returns the root narrowed to InterceptRelativeLayout, a covariant return allowed by the
    // ViewBinding interface, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that match
    // the parent's type, while leaving the actual attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_multi_tab_mall, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the exception is thrown while the view
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabMallBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message. The same reference is later
      // passed as content.
      InterceptRelativeLayout root = (InterceptRelativeLayout) rootView;
      // Each step assigns id before calling findChildViewById, which searches rootView's
      // descendants and returns null when none has that id. A null breaks out at once and skips
      // every later lookup.
      id = R.id.el_mt_search_style;
      EasyLinearLayout elMtSearchStyle = ViewBindings.findChildViewById(rootView, id);
      if (elMtSearchStyle == null) {
        break missingId;
      }

      id = R.id.fl_mt_search_style;
      FrameLayout flMtSearchStyle = ViewBindings.findChildViewById(rootView, id);
      if (flMtSearchStyle == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_location_close_icon;
      ImageView ivLocationCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_mt_ceiling_bg;
      EasyImageView ivMtCeilingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMtCeilingBg == null) {
        break missingId;
      }

      id = R.id.iv_mt_scan;
      ImageView ivMtScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMtScan == null) {
        break missingId;
      }

      id = R.id.iv_mt_search_icon;
      ImageView ivMtSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMtSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_mt_select_union;
      ImageView ivMtSelectUnion = ViewBindings.findChildViewById(rootView, id);
      if (ivMtSelectUnion == null) {
        break missingId;
      }

      id = R.id.iv_open_icon;
      AppCompatImageView ivOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_icon;
      AppCompatImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      // These state layouts are looked up as plain View, so any view type carrying these ids
      // satisfies the binding.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_no_net;
      View layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }

      id = R.id.layout_server_error;
      View layoutServerError = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerError == null) {
        break missingId;
      }

      id = R.id.layout_time_out;
      View layoutTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOut == null) {
        break missingId;
      }

      id = R.id.ll_mt_city_selector;
      LinearLayout llMtCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (llMtCitySelector == null) {
        break missingId;
      }

      id = R.id.ll_mt_union_title;
      LinearLayout llMtUnionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMtUnionTitle == null) {
        break missingId;
      }

      id = R.id.llc_top_container;
      LinearLayoutCompat llcTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcTopContainer == null) {
        break missingId;
      }

      id = R.id.loadingbg;
      View loadingbg = ViewBindings.findChildViewById(rootView, id);
      if (loadingbg == null) {
        break missingId;
      }

      id = R.id.mt_banner_search;
      BannerViewPager mtBannerSearch = ViewBindings.findChildViewById(rootView, id);
      if (mtBannerSearch == null) {
        break missingId;
      }

      id = R.id.mt_consecutive_layout;
      ConsecutiveScrollerLayout mtConsecutiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtConsecutiveLayout == null) {
        break missingId;
      }

      id = R.id.mt_consecutive_vp2;
      ConsecutiveViewPager2 mtConsecutiveVp2 = ViewBindings.findChildViewById(rootView, id);
      if (mtConsecutiveVp2 == null) {
        break missingId;
      }

      id = R.id.mt_refresh_layout;
      SmartRefreshLayout mtRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtRefreshLayout == null) {
        break missingId;
      }

      // The tab layout is found by id like any other view; nothing here checks its children or tab
      // count.
      id = R.id.multi_tab_layout;
      DslTabLayout multiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_mt_search_container;
      RelativeLayout rlMtSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMtSearchContainer == null) {
        break missingId;
      }

      id = R.id.rl_mt_top;
      RelativeLayout rlMtTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMtTop == null) {
        break missingId;
      }

      id = R.id.rl_open_location_container;
      RelativeLayout rlOpenLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLocationContainer == null) {
        break missingId;
      }

      id = R.id.rl_search_style;
      EasyRelativeLayout rlSearchStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchStyle == null) {
        break missingId;
      }

      id = R.id.rl_switch_city_container;
      RelativeLayout rlSwitchCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCityContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_background;
      RelativeLayout rlTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBackground == null) {
        break missingId;
      }

      // Lookups continue in this fixed order, and when several ids are absent only the first in
      // this order is reported. For example, if both tv_location_city and tv_switch_city were
      // absent, the break would happen here and the message would name only tv_location_city.
      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_locationtips;
      TextView tvLocationtips = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationtips == null) {
        break missingId;
      }

      id = R.id.tv_mt_current_city;
      TextView tvMtCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMtCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_mt_union_title;
      TextView tvMtUnionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMtUnionTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_location;
      EasyTextView tvOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.tv_switch_city;
      EasyTextView tvSwitchCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCity == null) {
        break missingId;
      }

      id = R.id.view_banner_background;
      View viewBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerBackground == null) {
        break missingId;
      }

      // Last required lookup; the return below is reached only when this and every earlier lookup
      // succeeded.
      id = R.id.view_mt_divider;
      View viewMtDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMtDivider == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as content, then the found views in the
      // constructor's parameter order. The order must match exactly, because many parameters share
      // a type and a swapped pair would still compile.
      return new FragmentMultiTabMallBinding((InterceptRelativeLayout) rootView, root,
          elMtSearchStyle, flMtSearchStyle, ivBannerImage, ivCloseIcon, ivLocationCloseIcon,
          ivMtCeilingBg, ivMtScan, ivMtSearchIcon, ivMtSelectUnion, ivOpenIcon, ivSwitchIcon,
          layoutEmpty, layoutNoNet, layoutServerError, layoutTimeOut, llMtCitySelector,
          llMtUnionTitle, llcTopContainer, loadingbg, mtBannerSearch, mtConsecutiveLayout,
          mtConsecutiveVp2, mtRefreshLayout, multiTabLayout, rlContent, rlMtSearchContainer,
          rlMtTop, rlOpenLocationContainer, rlSearchStyle, rlSwitchCityContainer, rlTopBackground,
          tvLocationCity, tvLocationtips, tvMtCurrentCity, tvMtUnionTitle, tvOpenLocation,
          tvSwitchCity, viewBannerBackground, viewMtDivider);
    }
    // Reached only through a break, so id holds the id of the failed lookup; getResourceName turns
    // it into the package-qualified name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type as a null
    // dereference, and no binding is returned for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
