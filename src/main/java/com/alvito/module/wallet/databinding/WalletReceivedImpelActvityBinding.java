/*
 * Binds a screen layout to twelve typed fields on a LinearLayout root. The layout holds a toolbar,
 * a header view, a pull-to-refresh container wrapping a list, and a row of count texts and images.
 * The two inflate overloads and bind form one chain: the one-argument inflate calls the
 * three-argument one, which calls bind. bind resolves the twelve ids in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id,
 * so no partially filled instance is created.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletReceivedImpelActvityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final LinearLayout llCount;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnitTotal;

  @NonNull
  public final TextView tvUnitYear;

  @NonNull
  public final TextView tvYearCount;

  /**
   * viewTotalBean and viewYearBean are ImageView fields, so view_total_bean and view_year_bean
   * must name ImageViews or subclasses in the layout.
   */
  @NonNull
  public final ImageView viewTotalBean;

  @NonNull
  public final ImageView viewYearBean;

  private WalletReceivedImpelActvityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull LinearLayout llCount,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull XTopToolBar topBar, @NonNull TextView tvName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUnitTotal, @NonNull TextView tvUnitYear, @NonNull TextView tvYearCount,
      @NonNull ImageView viewTotalBean, @NonNull ImageView viewYearBean) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llCount = llCount;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.topBar = topBar;
    this.tvName = tvName;
    this.tvTotalCount = tvTotalCount;
    this.tvUnitTotal = tvUnitTotal;
    this.tvUnitYear = tvUnitYear;
    this.tvYearCount = tvYearCount;
    this.viewTotalBean = viewTotalBean;
    this.viewYearBean = viewYearBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletReceivedImpelActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletReceivedImpelActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_received_impel_actvity, parent, false);
    // With attachToParent true and a null parent, this fails with a NullPointerException from
    // addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletReceivedImpelActvityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Checks run top to bottom, so the reported id is the earliest missing one in this order. For
    // example, if rv and tv_name are both absent, only rv is named.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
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

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_total;
      TextView tvUnitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit_year;
      TextView tvUnitYear = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYear == null) {
        break missingId;
      }

      id = R.id.tv_year_count;
      TextView tvYearCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCount == null) {
        break missingId;
      }

      id = R.id.view_total_bean;
      ImageView viewTotalBean = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBean == null) {
        break missingId;
      }

      id = R.id.view_year_bean;
      ImageView viewYearBean = ViewBindings.findChildViewById(rootView, id);
      if (viewYearBean == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root must be a LinearLayout for the cast.
      return new WalletReceivedImpelActvityBinding((LinearLayout) rootView, headerView, llCount,
          refreshLayout, rv, topBar, tvName, tvTotalCount, tvUnitTotal, tvUnitYear, tvYearCount,
          viewTotalBean, viewYearBean);
    }
    // id still holds the value set just before the failing lookup, so the name fetched here
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
