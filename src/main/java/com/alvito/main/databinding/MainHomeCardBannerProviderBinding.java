/*
 * Holds typed references to the views of the main_home_card_banner_provider layout, with one final
 * field per view, so callers reach the banner pager, indicator, list, counters and nested head
 * include without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind finds every required child by id, stops at the first one absent and throws a
 * NullPointerException naming it. On success bind hands all views to the private constructor, so a
 * returned instance never holds a null field. The root ConstraintLayout is stored twice, as
 * rootView and as totleGroup.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

public final class MainHomeCardBannerProviderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as totleGroup, because bind passes one cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrow2;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayBg;

  @NonNull
  public final View birthdayIcon;

  @NonNull
  public final TextView birthdayListNum;

  @NonNull
  public final TextView birthdayNum;

  @NonNull
  public final TextView goType;

  @NonNull
  public final ConstraintLayout headListLayout;

  @NonNull
  public final ConstraintLayout headListTitle;

  /**
   * Holds the binding for the included head layout, not a View.
   */
  @NonNull
  public final MainIncludeHomeModelHeadBinding homeHead;

  @NonNull
  public final TextView huoDong;

  @NonNull
  public final View icon;

  @NonNull
  public final DrawableIndicator indicatorView;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final LinearLayout moreListLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendGiftBt;

  @NonNull
  public final ConstraintLayout shadowView;

  @NonNull
  public final ConstraintLayout shadowView2;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final ImageView thanksBg;

  @NonNull
  public final TextView thanksNum;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout totleGroup;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them.
   */
  private MainHomeCardBannerProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow2, @NonNull BannerViewPager bannerView, @NonNull TextView birthday,
      @NonNull ImageView birthdayBg, @NonNull View birthdayIcon,
      @NonNull TextView birthdayListNum, @NonNull TextView birthdayNum, @NonNull TextView goType,
      @NonNull ConstraintLayout headListLayout, @NonNull ConstraintLayout headListTitle,
      @NonNull MainIncludeHomeModelHeadBinding homeHead, @NonNull TextView huoDong,
      @NonNull View icon, @NonNull DrawableIndicator indicatorView, @NonNull TextView more,
      @NonNull LinearLayout moreLinear, @NonNull LinearLayout moreListLinear,
      @NonNull RecyclerView recyclerView, @NonNull TextView sendGiftBt,
      @NonNull ConstraintLayout shadowView, @NonNull ConstraintLayout shadowView2,
      @NonNull TextView thanks, @NonNull ImageView thanksBg, @NonNull TextView thanksNum,
      @NonNull ConstraintLayout totleGroup) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.bannerView = bannerView;
    this.birthday = birthday;
    this.birthdayBg = birthdayBg;
    this.birthdayIcon = birthdayIcon;
    this.birthdayListNum = birthdayListNum;
    this.birthdayNum = birthdayNum;
    this.goType = goType;
    this.headListLayout = headListLayout;
    this.headListTitle = headListTitle;
    this.homeHead = homeHead;
    this.huoDong = huoDong;
    this.icon = icon;
    this.indicatorView = indicatorView;
    this.more = more;
    this.moreLinear = moreLinear;
    this.moreListLinear = moreListLinear;
    this.recyclerView = recyclerView;
    this.sendGiftBt = sendGiftBt;
    this.shadowView = shadowView;
    this.shadowView2 = shadowView2;
    this.thanks = thanks;
    this.thanksBg = thanksBg;
    this.thanksNum = thanksNum;
    this.totleGroup = totleGroup;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the root no container LayoutParams and attaches it
   * nowhere.
   */
  @NonNull
  public static MainHomeCardBannerProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root; when attachToParent is true it must be non-null,
   * because parent.addView is then called on it directly.
   */
  @NonNull
  public static MainHomeCardBannerProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.main_home_card_banner_provider, parent, false);
    // Attaching after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout; the root must be a ConstraintLayout, or the
   * casts at the end throw ClassCastException.
   */
  @NonNull
  public static MainHomeCardBannerProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so whichever check breaks out leaves id naming
    // that view; with arrow2 found and banner_view missing, id holds R.id.banner_view at the
    // break.
    missingId: {
      id = R.id.arrow2;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when no view has the id.
      View arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.banner_view;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of taking the break.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_bg;
      ImageView birthdayBg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBg == null) {
        break missingId;
      }

      id = R.id.birthday_icon;
      View birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.birthday_list_num;
      TextView birthdayListNum = ViewBindings.findChildViewById(rootView, id);
      if (birthdayListNum == null) {
        break missingId;
      }

      id = R.id.birthday_num;
      TextView birthdayNum = ViewBindings.findChildViewById(rootView, id);
      if (birthdayNum == null) {
        break missingId;
      }

      id = R.id.go_type;
      TextView goType = ViewBindings.findChildViewById(rootView, id);
      if (goType == null) {
        break missingId;
      }

      id = R.id.head_list_layout;
      ConstraintLayout headListLayout = ViewBindings.findChildViewById(rootView, id);
      if (headListLayout == null) {
        break missingId;
      }

      id = R.id.head_list_title;
      ConstraintLayout headListTitle = ViewBindings.findChildViewById(rootView, id);
      if (headListTitle == null) {
        break missingId;
      }

      id = R.id.home_head;
      // The include is looked up as a plain View, because only the nested binding needs its type.
      View homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding before the remaining lookups; the homeHead
      // field stores this binding rather than the View.
      MainIncludeHomeModelHeadBinding binding_homeHead = MainIncludeHomeModelHeadBinding.bind(homeHead);

      id = R.id.huo_dong;
      TextView huoDong = ViewBindings.findChildViewById(rootView, id);
      if (huoDong == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      DrawableIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_linear;
      LinearLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      id = R.id.more_list_linear;
      LinearLayout moreListLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreListLinear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_gift_bt;
      TextView sendGiftBt = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBt == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ConstraintLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.shadow_view2;
      ConstraintLayout shadowView2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowView2 == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.thanks_bg;
      ImageView thanksBg = ViewBindings.findChildViewById(rootView, id);
      if (thanksBg == null) {
        break missingId;
      }

      id = R.id.thanks_num;
      TextView thanksNum = ViewBindings.findChildViewById(rootView, id);
      if (thanksNum == null) {
        break missingId;
      }

      // Taken by cast with no null check, since the root itself cannot be missing; the constructor
      // receives this same object twice.
      ConstraintLayout totleGroup = (ConstraintLayout) rootView;

      return new MainHomeCardBannerProviderBinding((ConstraintLayout) rootView, arrow2, bannerView,
          birthday, birthdayBg, birthdayIcon, birthdayListNum, birthdayNum, goType,
          headListLayout, headListTitle, binding_homeHead, huoDong, icon, indicatorView, more,
          moreLinear, moreListLinear, recyclerView, sendGiftBt, shadowView, shadowView2, thanks,
          thanksBg, thanksNum, totleGroup);
    }
    // Reached only through a break. For a missing birthday view the message ends in
    // "com.alvito.main:id/birthday".
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name, so a missing banner gives "Missing
    // required view with ID: com.alvito.main:id/banner_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
