/*
 * Binds the gift chooser screen, main_choose_gift. Its RelativeLayout root contains a Toolbar, a
 * DslTabLayout, a ViewPager2, a RecyclerView, a LinearLayout, an ImageView, several TextViews and
 * one plain View. inflate builds the tree, and bind looks up all eleven children by id in a fixed
 * order, storing each in a final public field. The constructor is private, so bind is the only way
 * to get an instance, and it either fills every field or throws. Callers then work with the
 * widgets directly and use getRoot for the whole layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.main.R;

public final class MainChooseGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class at this id passes the assignment, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View arrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView headList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleTv;

  /**
   * This is the androidx Toolbar, so the element at this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final ViewPager2 vp;

  private MainChooseGiftBinding(@NonNull RelativeLayout rootView, @NonNull View arrow,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView headList,
      @NonNull TextView moreText, @NonNull DslTabLayout tabLayout, @NonNull ImageView titleBack,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull TextView tv,
      @NonNull TextView tvSelectName, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentLayout = contentLayout;
    this.headList = headList;
    this.moreText = moreText;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvSelectName = tvSelectName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChooseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChooseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the gift layout itself. The later addView
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.main_choose_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChooseGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, and id is reassigned before each search, so on a break it names
    // the first missing child. For example, if head_list and toolbar are both absent, arrow and
    // content_layout are found, the third search fails, and the message names head_list.
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head_list;
      RecyclerView headList = ViewBindings.findChildViewById(rootView, id);
      if (headList == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; rootView must also be a
      // RelativeLayout for this cast to pass.
      return new MainChooseGiftBinding((RelativeLayout) rootView, arrow, contentLayout, headList,
          moreText, tabLayout, titleBack, titleTv, toolbar, tv, tvSelectName, vp);
    }
    // getResourceName maps the int id back to its package:type/entry name. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
