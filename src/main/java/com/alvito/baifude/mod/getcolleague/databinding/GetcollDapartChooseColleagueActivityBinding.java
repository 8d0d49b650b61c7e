/*
 * Holds the views of the colleague-and-department picking screen, found by id under a LinearLayout
 * root. inflate builds the tree and passes it to bind, and bind either finds every required view
 * or throws. Because of this, an instance never holds a null field. The view at rl_bottom is kept
 * as a nested GetcollBottomChoosedLayoutBinding rather than as a plain view.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvito.baifude.mod.getcolleague.R;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of getcoll_dapart_choose_colleague_activity, looked up by id (ViewBinding shape).
 */
public final class GetcollDapartChooseColleagueActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The binding of the layout at rl_bottom, built by its own bind so that its children are
   * reachable as fields.
   */
  @NonNull
  public final GetcollBottomChoosedLayoutBinding rlBottom;

  private GetcollDapartChooseColleagueActivityBinding(@NonNull LinearLayout rootView, @NonNull XTopToolBar toolbar, @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvStep, @NonNull LinearLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull GetcollBottomChoosedLayoutBinding rlBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rlSearch = rlSearch;
    this.rvStep = rvStep;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollDapartChooseColleagueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollDapartChooseColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attachToRoot false so the parent's layout params apply,
    // then adds the root by hand only when asked. Passing attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.getcoll_dapart_choose_colleague_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollDapartChooseColleagueActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, with no rv_step in the layout the search stops there and the message
    // names rv_step.
    missingId: {
      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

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

      id = R.id.rl_bottom;
      View rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }
      // This nested bind throws on its own if a view it needs is missing under rl_bottom.
      GetcollBottomChoosedLayoutBinding binding_rlBottom = GetcollBottomChoosedLayoutBinding.bind(rlBottom);

      return new GetcollDapartChooseColleagueActivityBinding((LinearLayout) rootView, toolbar, rlSearch, rvStep, emptyLayout, refreshLayout, rv, binding_rlBottom);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
