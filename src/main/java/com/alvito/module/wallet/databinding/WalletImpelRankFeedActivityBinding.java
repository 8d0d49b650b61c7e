/*
 * Binds an activity layout with a LinearLayout root to a refresh layout, a feed container, a
 * RecyclerView, a top toolbar and an included top section wrapped in
 * WalletLayoutIncentivesTopThreeBinding. Both inflate overloads end in bind, which looks up the
 * five ids in order and throws a NullPointerException naming the first one absent. The included
 * section is bound by its own bind, and failures there surface as that class's exception.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.github.easyview.EasyLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletImpelRankFeedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EasyLinearLayout rlFeedContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar topBar;

  /**
   * A nested binding, so the included layout's children are reached through its fields rather than
   * being found again here.
   */
  @NonNull
  public final WalletLayoutIncentivesTopThreeBinding topContainer;

  private WalletImpelRankFeedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EasyLinearLayout rlFeedContainer,
      @NonNull RecyclerView rv, @NonNull XTopToolBar topBar,
      @NonNull WalletLayoutIncentivesTopThreeBinding topContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlFeedContainer = rlFeedContainer;
    this.rv = rv;
    this.topBar = topBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletImpelRankFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletImpelRankFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_impel_rank_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletImpelRankFeedActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_feed_container;
      EasyLinearLayout rlFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      // The include's root is only checked for presence here; its children are checked by the
      // nested bind call.
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      // Runs before the holder is built, so a missing child inside the included layout aborts the
      // whole bind. The nested binding's exception is thrown outside this block and names the
      // inner id, not top_container.
      WalletLayoutIncentivesTopThreeBinding binding_topContainer = WalletLayoutIncentivesTopThreeBinding.bind(topContainer);

      return new WalletImpelRankFeedActivityBinding((LinearLayout) rootView, refreshLayout,
          rlFeedContainer, rv, topBar, binding_topContainer);
    }
    // Only a null from one of the five lookups above reaches this line, and id then holds that
    // lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
