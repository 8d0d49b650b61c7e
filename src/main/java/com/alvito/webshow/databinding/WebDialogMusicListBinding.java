/*
 * Binds the web_dialog_music_list layout: a ConstraintLayout root with eighteen children. These
 * are a RecyclerView, a SmartRefreshLayout, a LinearLayout, two ConstraintLayouts, five TextViews
 * and eight plain Views. inflate produces the tree, and bind resolves each child by id in
 * declaration order, building the binding only when all eighteen resolve. Callers read views
 * straight from the public final fields, which never change after construction, so one bind per
 * inflated tree is enough.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WebDialogMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View albumIcon;

  @NonNull
  public final ConstraintLayout buyBgDia;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ConstraintLayout buying;

  @NonNull
  public final View diver;

  @NonNull
  public final View modelClick;

  @NonNull
  public final View modelIcon;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View refreshIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout refreshLinear;

  @NonNull
  public final View rightArrow;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final View sortClick;

  @NonNull
  public final View sortIcon;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView totleNum;

  private WebDialogMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull View albumIcon,
      @NonNull ConstraintLayout buyBgDia, @NonNull TextView buyText,
      @NonNull ConstraintLayout buying, @NonNull View diver, @NonNull View modelClick,
      @NonNull View modelIcon, @NonNull TextView playMode, @NonNull RecyclerView recyclerView,
      @NonNull View refreshIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout refreshLinear, @NonNull View rightArrow, @NonNull TextView showPrice,
      @NonNull View sortClick, @NonNull View sortIcon, @NonNull TextView sortTv,
      @NonNull TextView totleNum) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.buyBgDia = buyBgDia;
    this.buyText = buyText;
    this.buying = buying;
    this.diver = diver;
    this.modelClick = modelClick;
    this.modelIcon = modelIcon;
    this.playMode = playMode;
    this.recyclerView = recyclerView;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.refreshLinear = refreshLinear;
    this.rightArrow = rightArrow;
    this.showPrice = showPrice;
    this.sortClick = sortClick;
    this.sortIcon = sortIcon;
    this.sortTv = sortTv;
    this.totleNum = totleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params. Whether to attach is decided just below, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.web_dialog_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogMusicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If every lookup up to play_mode succeeds but recycler_view is absent, id holds
    // R.id.recycler_view at the break. The message then names recycler_view, and the nine lookups
    // after it never run.
    missingId: {
      id = R.id.album_icon;
      View albumIcon = rootView.findViewById(id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.buy_bg_dia;
      // The declared type is checked at the assignment. A view with id buy_bg_dia that is not a
      // ConstraintLayout throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout buyBgDia = rootView.findViewById(id);
      if (buyBgDia == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.buying;
      ConstraintLayout buying = rootView.findViewById(id);
      if (buying == null) {
        break missingId;
      }

      // The id diver also appears in the music buy dialog. findViewById searches only this root's
      // subtree, so a shared id cannot pick up a view from the other layout.
      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.model_click;
      View modelClick = rootView.findViewById(id);
      if (modelClick == null) {
        break missingId;
      }

      id = R.id.model_icon;
      View modelIcon = rootView.findViewById(id);
      if (modelIcon == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only the presence of the list view is checked here. Its adapter and contents are left for
      // the caller to set after binding.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      View refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout comes from an imported library but is looked up like any platform view.
      // Its absence ends binding the same way.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_linear;
      LinearLayout refreshLinear = rootView.findViewById(id);
      if (refreshLinear == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      View rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.show_price;
      TextView showPrice = rootView.findViewById(id);
      if (showPrice == null) {
        break missingId;
      }

      id = R.id.sort_click;
      View sortClick = rootView.findViewById(id);
      if (sortClick == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      View sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.totle_num;
      TextView totleNum = rootView.findViewById(id);
      if (totleNum == null) {
        break missingId;
      }

      // Only reached once all eighteen views are non-null, which is what lets every field be
      // declared @NonNull. The argument order must match the private constructor's parameter list,
      // since several neighbours share a type and a swap would still compile.
      return new WebDialogMusicListBinding((ConstraintLayout) rootView, albumIcon, buyBgDia,
          buyText, buying, diver, modelClick, modelIcon, playMode, recyclerView, refreshIcon,
          refreshLayout, refreshLinear, rightArrow, showPrice, sortClick, sortIcon, sortTv,
          totleNum);
    }
    // The message uses the full resource name of the first id not found, for example one ending in
    // id/recycler_view for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
