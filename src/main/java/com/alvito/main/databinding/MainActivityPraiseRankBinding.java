/*
 * Holds typed references to the root and eleven child views of the main_activity_praise_rank
 * layout. The inflate methods build that layout and hand its root to bind, which finds every child
 * by id in a fixed order. The binding is constructed only if none is missing. A missing child ends
 * the search and surfaces as a NullPointerException naming the resource id. All references are
 * final, so a binding stays tied to the one view tree it was bound to.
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
import com.alvito.lib.widget.marqueeview.MarqueeView;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainActivityPraiseRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNavi;

  /**
   * marqueeContainer and marqueeView are looked up separately from the same root, so both must
   * exist somewhere beneath it; bind does not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout marqueeContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvMonthRank;

  /**
   * The tv_send id is bound as a RoundTextView in this layout but as an EasyTextView in the
   * personal praise card binding, so the same id maps to different view classes per layout.
   */
  @NonNull
  public final RoundTextView tvSend;

  @NonNull
  public final TextView tvTotalRank;

  @NonNull
  public final TextView tvWeekRank;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so a binding can only come from bind after all eleven lookups succeed.
   */
  private MainActivityPraiseRankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llNavi,
      @NonNull RelativeLayout marqueeContainer, @NonNull MarqueeView marqueeView,
      @NonNull DslTabLayout tabLayout, @NonNull XTopToolBar topBar, @NonNull TextView tvMonthRank,
      @NonNull RoundTextView tvSend, @NonNull TextView tvTotalRank, @NonNull TextView tvWeekRank,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llNavi = llNavi;
    this.marqueeContainer = marqueeContainer;
    this.marqueeView = marqueeView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvMonthRank = tvMonthRank;
    this.tvSend = tvSend;
    this.tvTotalRank = tvTotalRank;
    this.tvWeekRank = tvWeekRank;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPraiseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPraiseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent, if given, still provides layout params for it.
    View root = inflater.inflate(R.layout.main_activity_praise_rank, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPraiseRankBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message below.
    int id;
    // With all views present the block returns at the constructor call; if marquee_view is absent
    // after the first three lookups succeed, the break leaves id at R.id.marquee_view and the
    // lookups from tab_layout onward are skipped.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_navi;
      LinearLayout llNavi = ViewBindings.findChildViewById(rootView, id);
      if (llNavi == null) {
        break missingId;
      }

      id = R.id.marquee_container;
      RelativeLayout marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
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

      id = R.id.tv_month_rank;
      TextView tvMonthRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRank == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_total_rank;
      TextView tvTotalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRank == null) {
        break missingId;
      }

      id = R.id.tv_week_rank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here even though each child was found.
      return new MainActivityPraiseRankBinding((RelativeLayout) rootView, llBottom, llNavi,
          marqueeContainer, marqueeView, tabLayout, topBar, tvMonthRank, tvSend, tvTotalRank,
          tvWeekRank, vp2);
    }
    // Only a break reaches this line; the numeric id is turned into its resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
