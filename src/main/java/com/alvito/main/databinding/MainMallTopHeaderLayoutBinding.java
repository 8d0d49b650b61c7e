/*
 * Binds the views of the main_mall_top_header_layout layout to typed fields so callers can use
 * them without their own lookups. Either inflate overload builds the tree from that layout and
 * passes its root to bind, which looks up each required child by id in a fixed order and calls the
 * constructor only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a RelativeLayout and is exposed both by getRoot and as rlToolbar.
 * One field, llWaitSignContainer, is not among bind's checks and is looked up by the constructor
 * itself.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class MainMallTopHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rlToolbar.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerSearch;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Typed only as View, so bind accepts any view class carrying this id, and callers must cast to
   * use anything more specific.
   */
  @NonNull
  public final View ivRedPoint;

  @NonNull
  public final View ivSearch;

  @NonNull
  public final LinearLayout llCityContainer;

  @NonNull
  public final EasyLinearLayout llCustomer;

  @NonNull
  public final LinearLayout llRightActionContainer;

  @NonNull
  public final EasyRelativeLayout llSearchContainer;

  @NonNull
  public final RelativeLayout rlCityContainer;

  @NonNull
  public final EasyRelativeLayout rlEye;

  @NonNull
  public final EasyRelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMessageContainer;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it refers to rootView.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvMultiBudgetPlatform;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The one field that is not a constructor argument; the constructor fills it, and bind does not
   * check for it.
   */
  @NonNull
  public final LinearLayout llWaitSignContainer;

  /**
   * Private, so instances come only from bind; it stores each argument as given and performs the
   * single extra lookup for llWaitSignContainer.
   */
  private MainMallTopHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerSearch, @NonNull AppCompatImageView ivCustomer,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivMessage, @NonNull View ivRedPoint, @NonNull View ivSearch,
      @NonNull LinearLayout llCityContainer, @NonNull EasyLinearLayout llCustomer,
      @NonNull LinearLayout llRightActionContainer,
      @NonNull EasyRelativeLayout llSearchContainer, @NonNull RelativeLayout rlCityContainer,
      @NonNull EasyRelativeLayout rlEye, @NonNull EasyRelativeLayout rlMessage,
      @NonNull RelativeLayout rlMessageContainer, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvMultiBudgetPlatform, @NonNull TextView tvCustomer,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // Looked up here with findViewById on the passed root instead of in bind, so this id is not
    // part of the required set and never appears in the missing-view exception.
    this.llWaitSignContainer = rootView.findViewById(R.id.ll_wait_sign_container);
    this.bannerSearch = bannerSearch;
    this.ivCustomer = ivCustomer;
    this.ivEye = ivEye;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivRedPoint = ivRedPoint;
    this.ivSearch = ivSearch;
    this.llCityContainer = llCityContainer;
    this.llCustomer = llCustomer;
    this.llRightActionContainer = llRightActionContainer;
    this.llSearchContainer = llSearchContainer;
    this.rlCityContainer = rlCityContainer;
    this.rlEye = rlEye;
    this.rlMessage = rlMessage;
    this.rlMessageContainer = rlMessageContainer;
    this.rlToolbar = rlToolbar;
    this.rvMultiBudgetPlatform = rvMultiBudgetPlatform;
    this.tvCustomer = tvCustomer;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root RelativeLayout, which the caller must place in a parent itself when inflate
   * did not attach it.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root receives no parent layout params; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static MainMallTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for building layout params, with attach always false;
   * the root is added here when attachToParent is true, which therefore needs a non-null parent. A
   * layout missing a required id makes this call throw from bind.
   */
  @NonNull
  public static MainMallTopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_top_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding all the required ids, provided the root itself is a RelativeLayout.
   */
  @NonNull
  public static MainMallTopHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path with id still
    // holding the id that was not found.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view: if banner_search
      // is found but iv_customer is not, id holds R.id.iv_customer at the break.
      id = R.id.banner_search;
      BannerViewPager bannerSearch = ViewBindings.findChildViewById(rootView, id);
      if (bannerSearch == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      View ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_search;
      View ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_city_container;
      LinearLayout llCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityContainer == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      EasyLinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_right_action_container;
      LinearLayout llRightActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      EasyRelativeLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rl_city_container;
      RelativeLayout rlCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCityContainer == null) {
        break missingId;
      }

      id = R.id.rl_eye;
      EasyRelativeLayout rlEye = ViewBindings.findChildViewById(rootView, id);
      if (rlEye == null) {
        break missingId;
      }

      id = R.id.rl_message;
      EasyRelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_message_container;
      RelativeLayout rlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing; a root of another type throws
      // ClassCastException here, before rv_multi_budget_platform and the text views are checked.
      RelativeLayout rlToolbar = (RelativeLayout) rootView;

      id = R.id.rv_multi_budget_platform;
      RecyclerView rvMultiBudgetPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiBudgetPlatform == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the root is cast again for the
      // root field, giving the same object as rlToolbar.
      return new MainMallTopHeaderLayoutBinding((RelativeLayout) rootView, bannerSearch,
          ivCustomer, ivEye, ivLocation, ivMessage, ivRedPoint, ivSearch, llCityContainer,
          llCustomer, llRightActionContainer, llSearchContainer, rlCityContainer, rlEye, rlMessage,
          rlMessageContainer, rlToolbar, rvMultiBudgetPlatform, tvCustomer, tvLocation, tvTitle);
    }
    // Converts the numeric id to its package:id/entry resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
