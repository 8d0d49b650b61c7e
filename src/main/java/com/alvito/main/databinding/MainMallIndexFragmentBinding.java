/*
 * Binds the views of the main_mall_index_fragment layout, whose root is an
 * InterceptRelativeLayout, into one object of public final fields. The two inflate methods inflate
 * that layout and pass the new root to bind. bind looks up each required child by id, wraps the
 * top_header child in a nested MainMallTopHeaderLayoutBinding, and passes everything to the
 * private constructor. The constructor also resolves two more views itself with findViewById,
 * outside bind's checks. A required id that cannot be found stops construction with a
 * NullPointerException that names it.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.InterceptRelativeLayout;
import com.alvito.main.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaweizi.marquee.MarqueeTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is fixed when
 * the object is built.
 */
public final class MainMallIndexFragmentBinding implements ViewBinding {
  /**
   * Same object as the content field, because bind casts the root view itself for both.
   */
  @NonNull
  private final InterceptRelativeLayout rootView;

  @NonNull
  public final View bgRefresh;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  @NonNull
  public final InterceptRelativeLayout content;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final ImageView ivCloseFloatWindow;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivCustomerNotice;

  @NonNull
  public final ImageView ivFloatWindow;

  @NonNull
  public final ImageView ivLocationCloseIcon;

  @NonNull
  public final ImageView ivMallCart;

  @NonNull
  public final AppCompatImageView ivOpenIcon;

  @NonNull
  public final AppCompatImageView ivSwitchIcon;

  @NonNull
  public final View layoutNoNet;

  @NonNull
  public final View layoutServerError;

  @NonNull
  public final View layoutTimeOut;

  @NonNull
  public final EasyLinearLayout llCustomerNotice;

  @NonNull
  public final LinearLayoutCompat llcTopContainer;

  @NonNull
  public final View loadingbg;

  @NonNull
  public final NestedScrollView nestHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFloatWindow;

  @NonNull
  public final RelativeLayout rlMallCart;

  @NonNull
  public final RelativeLayout rlOpenLocationContainer;

  @NonNull
  public final RelativeLayout rlSwitchCityContainer;

  @NonNull
  public final RelativeLayout rlWaitSign;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EasyLinearLayout tabContainer;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * A nested binding rather than a view: bind found the top_header child and bound it with
   * MainMallTopHeaderLayoutBinding.bind, so the views inside that child are reached through this
   * object's own fields.
   */
  @NonNull
  public final MainMallTopHeaderLayoutBinding topHeader;

  @NonNull
  public final EasyTextView tvCartCount;

  @NonNull
  public final MarqueeTextView tvCustomerNotice;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationtips;

  @NonNull
  public final EasyTextView tvOpenLocation;

  @NonNull
  public final EasyTextView tvSwitchCity;

  @NonNull
  public final TextView tvWaitSigCount;

  @NonNull
  public final ConsecutiveViewPager2 vp2;

  /**
   * Not passed in by bind; the constructor fills it with rootView.findViewById, which returns null
   * when no view in the tree carries that id, so bind's missing-id check does not apply to it.
   */
  @NonNull
  public final RelativeLayout rlTopSearchContainer2;

  /**
   * Filled the same way as rlTopSearchContainer2, by findViewById in the constructor instead of
   * through bind.
   */
  @NonNull
  public final ImageView ivFloatCloseIcon;

  /**
   * Takes the views in the order bind finds them. The parameter list and bind's constructor call
   * must stay aligned by position, because many neighbours share a type (six ImageViews in a row,
   * then runs of Views and RelativeLayouts), so a swapped argument would still compile and
   * silently bind the wrong view.
   */
  private MainMallIndexFragmentBinding(@NonNull InterceptRelativeLayout rootView,
      @NonNull View bgRefresh, @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull InterceptRelativeLayout content, @NonNull ImageView ivBackToTop,
      @NonNull ImageView ivCloseFloatWindow, @NonNull ImageView ivCloseIcon,
      @NonNull ImageView ivCustomerNotice, @NonNull ImageView ivFloatWindow,
      @NonNull ImageView ivLocationCloseIcon, @NonNull ImageView ivMallCart,
      @NonNull AppCompatImageView ivOpenIcon, @NonNull AppCompatImageView ivSwitchIcon,
      @NonNull View layoutNoNet, @NonNull View layoutServerError, @NonNull View layoutTimeOut,
      @NonNull EasyLinearLayout llCustomerNotice, @NonNull LinearLayoutCompat llcTopContainer,
      @NonNull View loadingbg, @NonNull NestedScrollView nestHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlFloatWindow, @NonNull RelativeLayout rlMallCart,
      @NonNull RelativeLayout rlOpenLocationContainer,
      @NonNull RelativeLayout rlSwitchCityContainer, @NonNull RelativeLayout rlWaitSign,
      @NonNull RecyclerView rv, @NonNull EasyLinearLayout tabContainer,
      @NonNull DslTabLayout tabLayout, @NonNull MainMallTopHeaderLayoutBinding topHeader,
      @NonNull EasyTextView tvCartCount, @NonNull MarqueeTextView tvCustomerNotice,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationtips,
      @NonNull EasyTextView tvOpenLocation, @NonNull EasyTextView tvSwitchCity,
      @NonNull TextView tvWaitSigCount, @NonNull ConsecutiveViewPager2 vp2) {
    this.rootView = rootView;
    // findViewById checks the root itself and then its descendants, returning the first view with
    // this id.
    this.rlTopSearchContainer2 = rootView.findViewById(R.id.rl_top_search_container2);
    this.ivFloatCloseIcon = rootView.findViewById(R.id.iv_float_close_icon);
    this.bgRefresh = bgRefresh;
    this.consecutiveLayout = consecutiveLayout;
    this.content = content;
    this.ivBackToTop = ivBackToTop;
    this.ivCloseFloatWindow = ivCloseFloatWindow;
    this.ivCloseIcon = ivCloseIcon;
    this.ivCustomerNotice = ivCustomerNotice;
    this.ivFloatWindow = ivFloatWindow;
    this.ivLocationCloseIcon = ivLocationCloseIcon;
    this.ivMallCart = ivMallCart;
    this.ivOpenIcon = ivOpenIcon;
    this.ivSwitchIcon = ivSwitchIcon;
    this.layoutNoNet = layoutNoNet;
    this.layoutServerError = layoutServerError;
    this.layoutTimeOut = layoutTimeOut;
    this.llCustomerNotice = llCustomerNotice;
    this.llcTopContainer = llcTopContainer;
    this.loadingbg = loadingbg;
    this.nestHeader = nestHeader;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rlFloatWindow = rlFloatWindow;
    this.rlMallCart = rlMallCart;
    this.rlOpenLocationContainer = rlOpenLocationContainer;
    this.rlSwitchCityContainer = rlSwitchCityContainer;
    this.rlWaitSign = rlWaitSign;
    this.rv = rv;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.topHeader = topHeader;
    this.tvCartCount = tvCartCount;
    this.tvCustomerNotice = tvCustomerNotice;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationtips = tvLocationtips;
    this.tvOpenLocation = tvOpenLocation;
    this.tvSwitchCity = tvSwitchCity;
    this.tvWaitSigCount = tvWaitSigCount;
    this.vp2 = vp2;
  }

  /**
   * Returns the top-level view typed as InterceptRelativeLayout, so callers need no cast to use
   * it.
   */
  @Override
  @NonNull
  public InterceptRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static MainMallIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallIndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. With
    // attach set to true, inflate would return the parent instead of the layout's root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.main_mall_index_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing, the exception is
    // thrown after the view was already added to parent.
    return bind(root);
  }

  /**
   * Needs a tree inflated from main_mall_index_fragment. If bg_refresh and consecutive_layout are
   * found but the root is not an InterceptRelativeLayout, the content cast throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static MainMallIndexFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its id is reported in the exception.
    int id;
    // Each step stores its id before looking it up, so whichever check breaks out leaves id naming
    // that view. For example, with bg_refresh present and consecutive_layout absent, id is
    // R.id.consecutive_layout when control reaches the throw.
    missingId: {
      id = R.id.bg_refresh;
      View bgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bgRefresh == null) {
        break missingId;
      }

      id = R.id.consecutive_layout;
      ConsecutiveScrollerLayout consecutiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveLayout == null) {
        break missingId;
      }

      // content needs no lookup because it is the root itself, cast to its layout type. A failed
      // cast throws right here and never reaches the missing-id message.
      InterceptRelativeLayout content = (InterceptRelativeLayout) rootView;

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_close_float_window;
      ImageView ivCloseFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloatWindow == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_customer_notice;
      ImageView ivCustomerNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerNotice == null) {
        break missingId;
      }

      id = R.id.iv_float_window;
      ImageView ivFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindow == null) {
        break missingId;
      }

      id = R.id.iv_location_close_icon;
      ImageView ivLocationCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart;
      ImageView ivMallCart = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCart == null) {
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

      id = R.id.ll_customer_notice;
      EasyLinearLayout llCustomerNotice = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerNotice == null) {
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

      id = R.id.nest_header;
      NestedScrollView nestHeader = ViewBindings.findChildViewById(rootView, id);
      if (nestHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_float_window;
      RelativeLayout rlFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatWindow == null) {
        break missingId;
      }

      id = R.id.rl_mall_cart;
      RelativeLayout rlMallCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMallCart == null) {
        break missingId;
      }

      id = R.id.rl_open_location_container;
      RelativeLayout rlOpenLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLocationContainer == null) {
        break missingId;
      }

      id = R.id.rl_switch_city_container;
      RelativeLayout rlSwitchCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCityContainer == null) {
        break missingId;
      }

      id = R.id.rl_wait_sign;
      RelativeLayout rlWaitSign = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitSign == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_container;
      EasyLinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // top_header is fetched as a plain View because only its nested binding is kept, not the
      // view itself.
      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any failure
      // inside it comes from that class rather than from this block's labelled break.
      MainMallTopHeaderLayoutBinding binding_topHeader = MainMallTopHeaderLayoutBinding.bind(topHeader);

      id = R.id.tv_cart_count;
      EasyTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_customer_notice;
      MarqueeTextView tvCustomerNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNotice == null) {
        break missingId;
      }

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

      id = R.id.tv_wait_sig_count;
      TextView tvWaitSigCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSigCount == null) {
        break missingId;
      }

      // vp2 is the last required view, so reaching the return below means every lookup in the
      // block succeeded.
      id = R.id.vp2;
      ConsecutiveViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; this is the same object already
      // held in content.
      return new MainMallIndexFragmentBinding((InterceptRelativeLayout) rootView, bgRefresh,
          consecutiveLayout, content, ivBackToTop, ivCloseFloatWindow, ivCloseIcon,
          ivCustomerNotice, ivFloatWindow, ivLocationCloseIcon, ivMallCart, ivOpenIcon,
          ivSwitchIcon, layoutNoNet, layoutServerError, layoutTimeOut, llCustomerNotice,
          llcTopContainer, loadingbg, nestHeader, refreshLayout, rlContent, rlFloatWindow,
          rlMallCart, rlOpenLocationContainer, rlSwitchCityContainer, rlWaitSign, rv, tabContainer,
          tabLayout, binding_topHeader, tvCartCount, tvCustomerNotice, tvLocationCity, tvLocationtips,
          tvOpenLocation, tvSwitchCity, tvWaitSigCount, vp2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so it reads like "Missing
    // required view with ID: " followed by the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
