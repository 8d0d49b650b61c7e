/*
 * Inflates main_fragment_praise_rank, or binds an existing tree from it, where the root is itself
 * a SmartRefreshLayout. It exposes a LinearLayout, a RecyclerView and two nested bindings built
 * from included subtrees. bind looks up children in order and wraps the two included containers
 * with their own binding classes before constructing this one. Callers therefore reach the
 * included layouts' views through selfContainer and topContainer rather than through this class
 * directly.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentPraiseRankBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout noContentLinear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MainPraiseSelfRankBinding selfContainer;

  @NonNull
  public final MainLayoutPraiseTopThreeBinding topContainer;

  private MainFragmentPraiseRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout noContentLinear, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull MainPraiseSelfRankBinding selfContainer,
      @NonNull MainLayoutPraiseTopThreeBinding topContainer) {
    this.rootView = rootView;
    this.noContentLinear = noContentLinear;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.selfContainer = selfContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentPraiseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentPraiseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_praise_rank, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentPraiseRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_content_linear;
      LinearLayout noContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (noContentLinear == null) {
        break missingId;
      }

      // The root doubles as refreshLayout, so there is no id check for it and refreshLayout and
      // getRoot() return the same object. A root of another type fails with ClassCastException,
      // not the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.self_container;
      View selfContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfContainer == null) {
        break missingId;
      }
      // The found View is handed to MainPraiseSelfRankBinding.bind, and the nested binding rather
      // than the raw View is stored, so the subtree's own children are bound here as well.
      MainPraiseSelfRankBinding binding_selfContainer = MainPraiseSelfRankBinding.bind(selfContainer);

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // Same pattern as selfContainer. top_container is checked last, so it is reported only when
      // every earlier lookup succeeded.
      MainLayoutPraiseTopThreeBinding binding_topContainer = MainLayoutPraiseTopThreeBinding.bind(topContainer);

      return new MainFragmentPraiseRankBinding((SmartRefreshLayout) rootView, noContentLinear,
          refreshLayout, rv, binding_selfContainer, binding_topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
