/*
 * Holds typed references to the views of the main_activity_personal_praise_card layout, so callers
 * reach them without their own id lookups. Either inflate method builds that layout and passes its
 * root to bind. bind looks up each required child by id, wraps the included top section in its own
 * binding, and returns an instance only when every lookup succeeds. The first absent id, in bind's
 * order, is reported by resource name in a NullPointerException, and every reference is final once
 * built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.github.easyview.EasyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityPersonalPraiseCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final XTopToolBar topBar;

  /**
   * This field is a nested binding, not a view: bind wraps the view with id top_layout through
   * MainLayoutPraiseCardPersonTopBinding.bind, so the views inside that section are reached
   * through this object.
   */
  @NonNull
  public final MainLayoutPraiseCardPersonTopBinding topLayout;

  @NonNull
  public final TextView tvGiveTab;

  @NonNull
  public final TextView tvReceiveTab;

  @NonNull
  public final EasyTextView tvSend;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has found each argument before construction.
   */
  private MainActivityPersonalPraiseCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DslTabLayout tabLayout, @NonNull XTopToolBar topBar,
      @NonNull MainLayoutPraiseCardPersonTopBinding topLayout, @NonNull TextView tvGiveTab,
      @NonNull TextView tvReceiveTab, @NonNull EasyTextView tvSend, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.topLayout = topLayout;
    this.tvGiveTab = tvGiveTab;
    this.tvReceiveTab = tvReceiveTab;
    this.tvSend = tvSend;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPersonalPraiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPersonalPraiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs;
    // a given parent still supplies layout params for that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.main_activity_personal_praise_card, parent, false);
    // attachToParent may be true only when parent is non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPersonalPraiseCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message below.
    int id;
    // Lookups run in field order and stop at the first miss: if ll_bottom and refresh_layout exist
    // but tab_layout does not, id still holds R.id.tab_layout at the break, the message names
    // tab_layout, and the later views are never searched.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after top_layout is found, so the nested bind is never handed null, and it runs
      // before the remaining lookups.
      MainLayoutPraiseCardPersonTopBinding binding_topLayout = MainLayoutPraiseCardPersonTopBinding.bind(topLayout);

      id = R.id.tv_give_tab;
      TextView tvGiveTab = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTab == null) {
        break missingId;
      }

      id = R.id.tv_receive_tab;
      TextView tvReceiveTab = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTab == null) {
        break missingId;
      }

      id = R.id.tv_send;
      EasyTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new MainActivityPersonalPraiseCardBinding((RelativeLayout) rootView, llBottom,
          refreshLayout, tabLayout, topBar, binding_topLayout, tvGiveTab, tvReceiveTab,
          tvSend, vp2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
