/*
 * Holds typed references to the views of the main_home_employee_active_dele_adapter layout, so
 * callers can reach them without repeated id lookups. A caller either calls inflate, which builds
 * the layout from an inflater and hands the new root to bind, or calls bind directly on a view
 * tree that is already inflated. bind looks up every required child by id in a fixed order. It
 * fails with a NullPointerException naming the first id it cannot find, or else passes every view
 * to the private constructor, which stores them in final fields. After that the object only hands
 * those references out and keeps no other state.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.alvito.main.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances come only from bind, because the constructor is private, so every instance has had
 * each of its views checked as non-null. Implementing ViewBinding lets generic code reach the root
 * through getRoot.
 */
public final class MainHomeEmployeeActiveDeleAdapterBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed through getRoot. bind fills it with the same object
   * that it also stores in totleGroup, because that field comes from casting the root rather than
   * from an id lookup.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility work on it without a cast, and
   * a cast to a narrower class is the caller's risk.
   */
  @NonNull
  public final View arrow2;

  /**
   * One of four BannerViewPager fields, each resolved from its own id in bind; bannerViewPager,
   * bannerViewRecreationClub and bannerViewRecreationSmartUnion follow the same pattern.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final BannerViewPager bannerViewRecreationClub;

  @NonNull
  public final BannerViewPager bannerViewRecreationSmartUnion;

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
  public final EasyImageView easyIvBirthdayCard;

  @NonNull
  public final TextView goType;

  @NonNull
  public final ConstraintLayout headListLayout;

  @NonNull
  public final ConstraintLayout headListTitle;

  /**
   * icon, iconRecreationClub, iconRecreationSmartUnion and birthdayIcon are plain View fields like
   * arrow2, with the same limits on the calls available without a cast.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final View iconRecreationClub;

  @NonNull
  public final View iconRecreationSmartUnion;

  /**
   * The four CmsComponentBannerIndicator fields line up by name with the four banner fields. This
   * class only stores them and never connects an indicator to a banner, so any such link must be
   * made by the caller.
   */
  @NonNull
  public final CmsComponentBannerIndicator indicator;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  @NonNull
  public final CmsComponentBannerIndicator indicatorViewRecreationClub;

  @NonNull
  public final CmsComponentBannerIndicator indicatorViewRecreationSmartUnion;

  /**
   * Typed AppCompatImageView, narrower than the ImageView fields, so the view under this id must
   * be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivBirthdayListEmpty;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAllActivitys;

  /**
   * Despite the ll prefix, this field and llBirthdayListEmpty are RelativeLayout, so
   * LinearLayout-only calls such as setOrientation are not available on them.
   */
  @NonNull
  public final RelativeLayout llBirthdayList;

  @NonNull
  public final RelativeLayout llBirthdayListEmpty;

  @NonNull
  public final LinearLayout llBrithday;

  @NonNull
  public final LinearLayout llShadowView;

  @NonNull
  public final TextView more;

  /**
   * moreLinear and its RecreationClub and RecreationSmartUnion counterparts are LinearLayouts
   * bound by separate ids; no listener is attached here, so any click handling is up to the
   * caller.
   */
  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final LinearLayout moreLinearRecreationClub;

  @NonNull
  public final LinearLayout moreLinearRecreationSmartUnion;

  @NonNull
  public final LinearLayout moreListLinear;

  @NonNull
  public final TextView moreRecreationClub;

  @NonNull
  public final TextView moreRecreationSmartUnion;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBusinessActivity;

  @NonNull
  public final RelativeLayout rlFirstActive;

  @NonNull
  public final RelativeLayout rlRecreationClubActivity;

  @NonNull
  public final RelativeLayout rlRecreationSmartUnionActivity;

  @NonNull
  public final RelativeLayout rlTopBar;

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
   * Not found by id: bind fills it by casting the root, so it is the same object as rootView and
   * as the value getRoot returns.
   */
  @NonNull
  public final EasyLinearLayout totleGroup;

  @NonNull
  public final TextView tvBirthdayList;

  @NonNull
  public final TextView tvBirthdayListEmpty;

  @NonNull
  public final TextView tvBirthdayListNum;

  @NonNull
  public final TextView tvBirthdayListNumSubTitle;

  @NonNull
  public final EasyTextView tvBirthdayListNumSubTitleBt;

  @NonNull
  public final TextView tvBirthdayListNumTitle;

  @NonNull
  public final TextView tvHuoDong;

  @NonNull
  public final TextView tvHuoDongRecreationClub;

  @NonNull
  public final TextView tvHuoDongRecreationSmartUnion;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Fields, constructor parameters, lookups in bind and the final constructor call all use the
   * same order, sorted by name, which keeps the long argument lists checkable by eye.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checks of its own and relies on bind having rejected every null first. The parameter
   * order must match the argument order at the end of bind exactly. Many parameters share a type,
   * so a swap would still compile but would put views in the wrong fields.
   */
  private MainHomeEmployeeActiveDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull View arrow2, @NonNull BannerViewPager bannerView,
      @NonNull BannerViewPager bannerViewPager, @NonNull BannerViewPager bannerViewRecreationClub,
      @NonNull BannerViewPager bannerViewRecreationSmartUnion, @NonNull TextView birthday,
      @NonNull ImageView birthdayBg, @NonNull View birthdayIcon, @NonNull TextView birthdayListNum,
      @NonNull TextView birthdayNum, @NonNull EasyImageView easyIvBirthdayCard,
      @NonNull TextView goType, @NonNull ConstraintLayout headListLayout,
      @NonNull ConstraintLayout headListTitle, @NonNull View icon,
      @NonNull View iconRecreationClub, @NonNull View iconRecreationSmartUnion,
      @NonNull CmsComponentBannerIndicator indicator,
      @NonNull CmsComponentBannerIndicator indicatorView,
      @NonNull CmsComponentBannerIndicator indicatorViewRecreationClub,
      @NonNull CmsComponentBannerIndicator indicatorViewRecreationSmartUnion,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivBirthdayListEmpty,
      @NonNull ImageView ivCover, @NonNull LinearLayout llAllActivitys,
      @NonNull RelativeLayout llBirthdayList, @NonNull RelativeLayout llBirthdayListEmpty,
      @NonNull LinearLayout llBrithday, @NonNull LinearLayout llShadowView, @NonNull TextView more,
      @NonNull LinearLayout moreLinear, @NonNull LinearLayout moreLinearRecreationClub,
      @NonNull LinearLayout moreLinearRecreationSmartUnion, @NonNull LinearLayout moreListLinear,
      @NonNull TextView moreRecreationClub, @NonNull TextView moreRecreationSmartUnion,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBusinessActivity,
      @NonNull RelativeLayout rlFirstActive, @NonNull RelativeLayout rlRecreationClubActivity,
      @NonNull RelativeLayout rlRecreationSmartUnionActivity, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView sendGiftBt, @NonNull ConstraintLayout shadowView,
      @NonNull ConstraintLayout shadowView2, @NonNull TextView thanks, @NonNull ImageView thanksBg,
      @NonNull TextView thanksNum, @NonNull EasyLinearLayout totleGroup,
      @NonNull TextView tvBirthdayList, @NonNull TextView tvBirthdayListEmpty,
      @NonNull TextView tvBirthdayListNum, @NonNull TextView tvBirthdayListNumSubTitle,
      @NonNull EasyTextView tvBirthdayListNumSubTitleBt,
      @NonNull TextView tvBirthdayListNumTitle, @NonNull TextView tvHuoDong,
      @NonNull TextView tvHuoDongRecreationClub, @NonNull TextView tvHuoDongRecreationSmartUnion,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    // Each assignment stores one reference; no view is changed, moved to another parent or given a
    // listener here.
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.bannerView = bannerView;
    this.bannerViewPager = bannerViewPager;
    this.bannerViewRecreationClub = bannerViewRecreationClub;
    this.bannerViewRecreationSmartUnion = bannerViewRecreationSmartUnion;
    this.birthday = birthday;
    this.birthdayBg = birthdayBg;
    this.birthdayIcon = birthdayIcon;
    this.birthdayListNum = birthdayListNum;
    this.birthdayNum = birthdayNum;
    this.easyIvBirthdayCard = easyIvBirthdayCard;
    this.goType = goType;
    this.headListLayout = headListLayout;
    this.headListTitle = headListTitle;
    this.icon = icon;
    this.iconRecreationClub = iconRecreationClub;
    this.iconRecreationSmartUnion = iconRecreationSmartUnion;
    this.indicator = indicator;
    this.indicatorView = indicatorView;
    this.indicatorViewRecreationClub = indicatorViewRecreationClub;
    this.indicatorViewRecreationSmartUnion = indicatorViewRecreationSmartUnion;
    this.ivArrow = ivArrow;
    this.ivBirthdayListEmpty = ivBirthdayListEmpty;
    this.ivCover = ivCover;
    this.llAllActivitys = llAllActivitys;
    this.llBirthdayList = llBirthdayList;
    this.llBirthdayListEmpty = llBirthdayListEmpty;
    this.llBrithday = llBrithday;
    this.llShadowView = llShadowView;
    this.more = more;
    this.moreLinear = moreLinear;
    this.moreLinearRecreationClub = moreLinearRecreationClub;
    this.moreLinearRecreationSmartUnion = moreLinearRecreationSmartUnion;
    this.moreListLinear = moreListLinear;
    this.moreRecreationClub = moreRecreationClub;
    this.moreRecreationSmartUnion = moreRecreationSmartUnion;
    this.recyclerView = recyclerView;
    this.rlBusinessActivity = rlBusinessActivity;
    this.rlFirstActive = rlFirstActive;
    this.rlRecreationClubActivity = rlRecreationClubActivity;
    this.rlRecreationSmartUnionActivity = rlRecreationSmartUnionActivity;
    this.rlTopBar = rlTopBar;
    this.sendGiftBt = sendGiftBt;
    this.shadowView = shadowView;
    this.shadowView2 = shadowView2;
    this.thanks = thanks;
    this.thanksBg = thanksBg;
    this.thanksNum = thanksNum;
    this.totleGroup = totleGroup;
    this.tvBirthdayList = tvBirthdayList;
    this.tvBirthdayListEmpty = tvBirthdayListEmpty;
    this.tvBirthdayListNum = tvBirthdayListNum;
    this.tvBirthdayListNumSubTitle = tvBirthdayListNumSubTitle;
    this.tvBirthdayListNumSubTitleBt = tvBirthdayListNumSubTitleBt;
    this.tvBirthdayListNumTitle = tvBirthdayListNumTitle;
    this.tvHuoDong = tvHuoDong;
    this.tvHuoDongRecreationClub = tvHuoDongRecreationClub;
    this.tvHuoDongRecreationSmartUnion = tvHuoDongRecreationSmartUnion;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to EasyLinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the layout_ attributes on the root are not
   * resolved against any parent. Use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static MainHomeEmployeeActiveDeleAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmployeeActiveDeleAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call: with true, LayoutInflater would return the parent
    // instead of the new view, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.main_home_employee_active_dele_adapter, parent, false);
    // When attaching is asked for, the root is added by hand after inflating, so parent must be
    // non-null in that case or addView throws a NullPointerException. The view is attached before
    // bind runs, so if bind then throws, the unbound view stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate fails in exactly the same way as bind when the layout
    // lacks an expected id.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is an EasyLinearLayout and that holds every id looked up
   * below, including a view inflated elsewhere. It inflates and alters nothing; it only searches
   * and casts.
   */
  @NonNull
  public static MainHomeEmployeeActiveDeleAdapterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message then names.
    int id;
    // The labelled block replaces deep nesting: every failed lookup breaks to the code after the
    // block, and only the return at its end leaves on success. Because lookups run in a fixed
    // order, the error names the first missing id in that order. For example, if both birthday and
    // tv_title are absent, the check for birthday breaks first, so the message names birthday.
    missingId: {
      // id is set before each lookup rather than after, so it already holds the right value when
      // the null check breaks out.
      id = R.id.arrow2;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id, which the next check turns into a break.
      View arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.banner_view;
      // The generic result is cast to the variable's type on assignment, so a view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.banner_view_recreation_club;
      BannerViewPager bannerViewRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewRecreationClub == null) {
        break missingId;
      }

      id = R.id.banner_view_recreation_smart_union;
      BannerViewPager bannerViewRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewRecreationSmartUnion == null) {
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

      id = R.id.easy_iv_birthday_card;
      EasyImageView easyIvBirthdayCard = ViewBindings.findChildViewById(rootView, id);
      if (easyIvBirthdayCard == null) {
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

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_recreation_club;
      View iconRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (iconRecreationClub == null) {
        break missingId;
      }

      id = R.id.icon_recreation_smart_union;
      View iconRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (iconRecreationSmartUnion == null) {
        break missingId;
      }

      id = R.id.indicator;
      CmsComponentBannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CmsComponentBannerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.indicator_view_recreation_club;
      CmsComponentBannerIndicator indicatorViewRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewRecreationClub == null) {
        break missingId;
      }

      id = R.id.indicator_view_recreation_smart_union;
      CmsComponentBannerIndicator indicatorViewRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewRecreationSmartUnion == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // The same cast rule applies with the narrower AppCompatImageView type: a plain ImageView
      // under this id fails the cast rather than returning null.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_birthday_list_empty;
      ImageView ivBirthdayListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayListEmpty == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_all_activitys;
      LinearLayout llAllActivitys = ViewBindings.findChildViewById(rootView, id);
      if (llAllActivitys == null) {
        break missingId;
      }

      id = R.id.ll_birthday_list;
      RelativeLayout llBirthdayList = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayList == null) {
        break missingId;
      }

      id = R.id.ll_birthday_list_empty;
      RelativeLayout llBirthdayListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayListEmpty == null) {
        break missingId;
      }

      id = R.id.ll_brithday;
      LinearLayout llBrithday = ViewBindings.findChildViewById(rootView, id);
      if (llBrithday == null) {
        break missingId;
      }

      id = R.id.ll_shadow_view;
      LinearLayout llShadowView = ViewBindings.findChildViewById(rootView, id);
      if (llShadowView == null) {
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

      id = R.id.more_linear_recreation_club;
      LinearLayout moreLinearRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (moreLinearRecreationClub == null) {
        break missingId;
      }

      id = R.id.more_linear_recreation_smart_union;
      LinearLayout moreLinearRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (moreLinearRecreationSmartUnion == null) {
        break missingId;
      }

      id = R.id.more_list_linear;
      LinearLayout moreListLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreListLinear == null) {
        break missingId;
      }

      id = R.id.more_recreation_club;
      TextView moreRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (moreRecreationClub == null) {
        break missingId;
      }

      id = R.id.more_recreation_smart_union;
      TextView moreRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (moreRecreationSmartUnion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_business_activity;
      RelativeLayout rlBusinessActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessActivity == null) {
        break missingId;
      }

      id = R.id.rl_first_active;
      RelativeLayout rlFirstActive = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstActive == null) {
        break missingId;
      }

      id = R.id.rl_recreation_club_activity;
      RelativeLayout rlRecreationClubActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlRecreationClubActivity == null) {
        break missingId;
      }

      id = R.id.rl_recreation_smart_union_activity;
      RelativeLayout rlRecreationSmartUnionActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlRecreationSmartUnionActivity == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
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

      // No lookup and no null check here: the root itself is cast. If the root is not an
      // EasyLinearLayout, ClassCastException is thrown at this point, but only once every earlier
      // lookup has succeeded. A missing earlier id is reported first, as a NullPointerException.
      EasyLinearLayout totleGroup = (EasyLinearLayout) rootView;

      id = R.id.tv_birthday_list;
      TextView tvBirthdayList = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayList == null) {
        break missingId;
      }

      id = R.id.tv_birthday_list_empty;
      TextView tvBirthdayListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_birthday_list_num;
      TextView tvBirthdayListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayListNum == null) {
        break missingId;
      }

      id = R.id.tv_birthday_list_num_sub_title;
      TextView tvBirthdayListNumSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayListNumSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday_list_num_sub_title_bt;
      // EasyTextView is narrower than the TextView fields around it, so this lookup can fail by
      // ClassCastException as well as by returning null.
      EasyTextView tvBirthdayListNumSubTitleBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayListNumSubTitleBt == null) {
        break missingId;
      }

      id = R.id.tv_birthday_list_num_title;
      TextView tvBirthdayListNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayListNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_huo_dong;
      TextView tvHuoDong = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoDong == null) {
        break missingId;
      }

      id = R.id.tv_huo_dong_recreation_club;
      TextView tvHuoDongRecreationClub = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoDongRecreationClub == null) {
        break missingId;
      }

      id = R.id.tv_huo_dong_recreation_smart_union;
      TextView tvHuoDongRecreationSmartUnion = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoDongRecreationSmartUnion == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root is cast
      // again for the rootView parameter, and since the same cast already passed for totleGroup,
      // it cannot fail here.
      return new MainHomeEmployeeActiveDeleAdapterBinding((EasyLinearLayout) rootView, arrow2,
          bannerView, bannerViewPager, bannerViewRecreationClub, bannerViewRecreationSmartUnion,
          birthday, birthdayBg, birthdayIcon, birthdayListNum, birthdayNum, easyIvBirthdayCard,
          goType, headListLayout, headListTitle, icon, iconRecreationClub, iconRecreationSmartUnion,
          indicator, indicatorView, indicatorViewRecreationClub, indicatorViewRecreationSmartUnion,
          ivArrow, ivBirthdayListEmpty, ivCover, llAllActivitys, llBirthdayList,
          llBirthdayListEmpty, llBrithday, llShadowView, more, moreLinear,
          moreLinearRecreationClub, moreLinearRecreationSmartUnion, moreListLinear,
          moreRecreationClub, moreRecreationSmartUnion, recyclerView, rlBusinessActivity,
          rlFirstActive, rlRecreationClubActivity, rlRecreationSmartUnionActivity, rlTopBar,
          sendGiftBt, shadowView, shadowView2, thanks, thanksBg, thanksNum, totleGroup,
          tvBirthdayList, tvBirthdayListEmpty, tvBirthdayListNum, tvBirthdayListNumSubTitle,
          tvBirthdayListNumSubTitleBt, tvBirthdayListNumTitle, tvHuoDong, tvHuoDongRecreationClub,
          tvHuoDongRecreationSmartUnion, tvSubTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object. A layout
    // edit that removes or renames one of these ids therefore shows up here, at bind time, rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
