/*
 * Holds typed references to the views of the main_mall_fragment layout, so callers can reach them
 * without repeated id lookups. Instances come from inflate, which builds the layout tree and hands
 * its root to bind, or from bind directly for a tree that already exists. bind looks up each
 * required child id in a fixed order and wraps the top header view in its own nested binding. It
 * then passes everything to the private constructor, so an instance exists only when every view
 * was found. The references are final and set once, and the binding keeps no other state.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.github.easyview.EasyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.main.R;

/**
 * Every public field is final and non-null once construction succeeds, because bind throws before
 * the constructor runs if any view is absent.
 */
public final class MainMallFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the given view to that type;
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewHeaderBg;

  /**
   * A nested binding rather than a View: its own fields give access to the header's children, and
   * its root is the view found under the top_header id.
   */
  @NonNull
  public final MainMallTopHeaderLayoutBinding topHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveLayout;

  @NonNull
  public final LinearLayout nestHeader;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlWaitSign;

  @NonNull
  public final TextView tvWaitSigCount;

  @NonNull
  public final RelativeLayout rlMallCart;

  @NonNull
  public final ImageView ivMallCart;

  @NonNull
  public final EasyTextView tvCartCount;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final RelativeLayout rlSwitchCityContainer;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvSwitchCity;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final RelativeLayout rlOpenLocationContainer;

  @NonNull
  public final TextView tvLocationtips;

  @NonNull
  public final TextView tvOpenLocation;

  @NonNull
  public final ImageView ivLocationCloseIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * arguments arrive in the same order as the field declarations.
   */
  private MainMallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewHeaderBg,
      @NonNull MainMallTopHeaderLayoutBinding topHeader,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv,
      @NonNull ConsecutiveScrollerLayout consecutiveLayout,
      @NonNull LinearLayout nestHeader,
      @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 vp2,
      @NonNull ImageView logo,
      @NonNull RelativeLayout rlWaitSign,
      @NonNull TextView tvWaitSigCount,
      @NonNull RelativeLayout rlMallCart,
      @NonNull ImageView ivMallCart,
      @NonNull EasyTextView tvCartCount,
      @NonNull ImageView ivBackToTop,
      @NonNull RelativeLayout rlSwitchCityContainer,
      @NonNull TextView tvLocationCity,
      @NonNull TextView tvSwitchCity,
      @NonNull ImageView ivCloseIcon,
      @NonNull RelativeLayout rlOpenLocationContainer,
      @NonNull TextView tvLocationtips,
      @NonNull TextView tvOpenLocation,
      @NonNull ImageView ivLocationCloseIcon) {
    this.rootView = rootView;
    this.viewHeaderBg = viewHeaderBg;
    this.topHeader = topHeader;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.consecutiveLayout = consecutiveLayout;
    this.nestHeader = nestHeader;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
    this.logo = logo;
    this.rlWaitSign = rlWaitSign;
    this.tvWaitSigCount = tvWaitSigCount;
    this.rlMallCart = rlMallCart;
    this.ivMallCart = ivMallCart;
    this.tvCartCount = tvCartCount;
    this.ivBackToTop = ivBackToTop;
    this.rlSwitchCityContainer = rlSwitchCityContainer;
    this.tvLocationCity = tvLocationCity;
    this.tvSwitchCity = tvSwitchCity;
    this.ivCloseIcon = ivCloseIcon;
    this.rlOpenLocationContainer = rlOpenLocationContainer;
    this.tvLocationtips = tvLocationtips;
    this.tvOpenLocation = tvOpenLocation;
    this.ivLocationCloseIcon = ivLocationCloseIcon;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind or produced by inflate, narrowing the
   * ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static MainMallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout root itself rather
    // than the parent; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.main_mall_fragment, parent, false);
    // Attaching is done by hand afterwards; a true flag needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // first view that was not found.
    int id;
    // Labeled block used as a single failure exit: any missing view breaks out past the return to
    // the exception below, and normal flow never falls off the end because the block's last
    // statement returns.
    missingId: {
      // Each step assigns id before its lookup, so a failed lookup leaves id naming exactly that
      // view.
      id = R.id.view_header_bg;
      View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      id = R.id.top_header;
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      // Binding the header here means a missing view inside the header throws from the nested bind
      // before any of the later lookups in this layout run.
      MainMallTopHeaderLayoutBinding binding_topHeader = MainMallTopHeaderLayoutBinding.bind(topHeader);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.consecutive_layout;
      ConsecutiveScrollerLayout consecutiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveLayout == null) {
        break missingId;
      }

      id = R.id.nest_header;
      LinearLayout nestHeader = ViewBindings.findChildViewById(rootView, id);
      if (nestHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_wait_sign;
      RelativeLayout rlWaitSign = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitSign == null) {
        break missingId;
      }

      id = R.id.tv_wait_sig_count;
      TextView tvWaitSigCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSigCount == null) {
        break missingId;
      }

      id = R.id.rl_mall_cart;
      RelativeLayout rlMallCart = ViewBindings.findChildViewById(rootView, id);
      if (rlMallCart == null) {
        break missingId;
      }

      id = R.id.iv_mall_cart;
      ImageView ivMallCart = ViewBindings.findChildViewById(rootView, id);
      if (ivMallCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      EasyTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.rl_switch_city_container;
      RelativeLayout rlSwitchCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCityContainer == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_switch_city;
      TextView tvSwitchCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCity == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.rl_open_location_container;
      RelativeLayout rlOpenLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_locationtips;
      TextView tvLocationtips = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationtips == null) {
        break missingId;
      }

      id = R.id.tv_open_location;
      TextView tvOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_close_icon;
      ImageView ivLocationCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCloseIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout, for
      // example when bind is given the root of some other layout.
      return new MainMallFragmentBinding((RelativeLayout) rootView, viewHeaderBg, binding_topHeader, refreshLayout, rv, consecutiveLayout, nestHeader, tabLayout, vp2, logo, rlWaitSign, tvWaitSigCount, rlMallCart, ivMallCart, tvCartCount, ivBackToTop, rlSwitchCityContainer, tvLocationCity, tvSwitchCity, ivCloseIcon, rlOpenLocationContainer, tvLocationtips, tvOpenLocation, ivLocationCloseIcon);
    }
    // Only reached through a break. The local name reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces. getResourceName turns the numeric
    // id into its full resource name for the message, so a missing tab layout is reported by a
    // name ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
