/*
 * Binds the detail-problems screen layout to typed fields: back icon and text, toolbar, a
 * SwipeRefreshLayout, a RecyclerView and a no-data TextView. inflate creates the tree and passes
 * it to bind. bind checks six children in turn and throws a NullPointerException naming the first
 * absent one. Otherwise it returns a binding with every field set and the given LinearLayout as
 * its root.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ActivityDetailproblemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlDetailRefresh;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNoData;

  private ActivityDetailproblemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rlDetailRefresh,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvBack,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlDetailRefresh = rlDetailRefresh;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailproblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailproblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so its root is returned with the parent's layout params;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_detailproblems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailproblemsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break at any check leaves the id that failed; a missing
    // tv_noData is found only after the other five succeed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_detailRefresh;
      RecyclerView rlDetailRefresh = rootView.findViewById(id);
      if (rlDetailRefresh == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityDetailproblemsBinding((LinearLayout) rootView, ivBack, rlDetailRefresh,
          srlRefresh, toolbar, tvBack, tvNoData);
    }
    // Reached only through a break, so id here is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
