/*
 * Binds the main layout of a screen with a toolbar, a search area, a refresh layout and two
 * RecyclerViews. It also holds a bottom section that is bound by
 * GetcollBottomChoosedLayoutBinding. inflate builds the tree and calls bind. bind checks eight
 * children in order, hands the bottom section to the nested binding, and returns one object
 * holding all of them with the root. Any absent child, outer or nested, stops binding with a
 * NullPointerException that names its id.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.getcolleague.R;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.github.easyview.EasyLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GetcollChooseColleagueActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a plain view, so callers reach the bottom section's children as
   * rlBottom.tvActionOk and so on. Its root is the view with id rl_bottom.
   */
  @NonNull
  public final GetcollBottomChoosedLayoutBinding rlBottom;

  @NonNull
  public final EasyLinearLayout rlSearch;

  @NonNull
  public final RecyclerView rvColleague;

  @NonNull
  public final RecyclerView rvDepart;

  @NonNull
  public final XTopToolBar toolbar;

  private GetcollChooseColleagueActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GetcollBottomChoosedLayoutBinding rlBottom,
      @NonNull EasyLinearLayout rlSearch, @NonNull RecyclerView rvColleague,
      @NonNull RecyclerView rvDepart, @NonNull XTopToolBar toolbar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rvColleague = rvColleague;
    this.rvDepart = rvDepart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollChooseColleagueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollChooseColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params. The view is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.getcoll_choose_colleague_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollChooseColleagueActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the child that was
    // not found.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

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

      id = R.id.rl_bottom;
      // Looked up as a plain View because the nested binding decides its type:
      // GetcollBottomChoosedLayoutBinding.bind casts it to RelativeLayout.
      View rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }
      // The nested bind throws on its own if one of its five children is absent. Such an error
      // names an id inside rl_bottom, and the checks for rl_search and the later ids are never
      // reached.
      GetcollBottomChoosedLayoutBinding binding_rlBottom = GetcollBottomChoosedLayoutBinding.bind(rlBottom);

      id = R.id.rl_search;
      EasyLinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_colleague;
      RecyclerView rvColleague = ViewBindings.findChildViewById(rootView, id);
      if (rvColleague == null) {
        break missingId;
      }

      id = R.id.rv_depart;
      RecyclerView rvDepart = ViewBindings.findChildViewById(rootView, id);
      if (rvDepart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root has another
      // type.
      return new GetcollChooseColleagueActivityBinding((RelativeLayout) rootView, ivSearch, llBottom,
          refreshLayout, binding_rlBottom, rlSearch, rvColleague, rvDepart, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
