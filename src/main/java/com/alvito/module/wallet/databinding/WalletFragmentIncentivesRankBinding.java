/*
 * Gives typed access to the views of the incentives-rank layout. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by ID and binds the two
 * nested container views through their own binding classes. It then returns one object whose final
 * fields hold all of them. If a required view is absent, bind stops at the first one it checks and
 * throws with that view's resource name, so a caller gets either a full binding or an exception.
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

import com.alvito.module.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, since the constructor is private, and every field is set once there
 * and never reassigned.
 */
public final class WalletFragmentIncentivesRankBinding implements ViewBinding {
  /**
   * rootView and refreshLayout hold the same object, because bind uses the cast root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout noContentLinear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final WalletIncentivesMiddleRankBinding selfContainer;

  @NonNull
  public final WalletLayoutIncentivesTopThreeBinding topContainer;

  private WalletFragmentIncentivesRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout noContentLinear, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull WalletIncentivesMiddleRankBinding selfContainer,
      @NonNull WalletLayoutIncentivesTopThreeBinding topContainer) {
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
  public static WalletFragmentIncentivesRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static WalletFragmentIncentivesRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false leaves
    // attaching to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.wallet_fragment_incentives_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentIncentivesRankBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.no_content_linear;
      LinearLayout noContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (noContentLinear == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the refresh layout; a root of another type
      // makes this cast throw ClassCastException instead of the missing-view error, but only after
      // no_content_linear was found.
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
      // The nested bind checks the included view's own children, so a view missing inside it
      // throws from that class with its own ID.
      WalletIncentivesMiddleRankBinding binding_selfContainer = WalletIncentivesMiddleRankBinding.bind(selfContainer);

      id = R.id.top_container;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      WalletLayoutIncentivesTopThreeBinding binding_topContainer = WalletLayoutIncentivesTopThreeBinding.bind(topContainer);

      return new WalletFragmentIncentivesRankBinding((SmartRefreshLayout) rootView, noContentLinear,
          refreshLayout, rv, binding_selfContainer, binding_topContainer);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order: if rv and top_container are both absent, only rv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
