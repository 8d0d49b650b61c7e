/*
 * Binds a LinearLayout-rooted screen whose layout includes two sub-layouts, exposed as their own
 * binding objects, plus a refresh container, a list and an account text. bind finds each child by
 * id in order. For the two included roots it calls the nested binding's bind at once, so the
 * nested fields are resolved before later lookups run. A missing child at this level ends in a
 * NullPointerException naming its id.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WalletSingleEarmarkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a view, built from the view found under ll_summary.
   */
  @NonNull
  public final WalletSingleEarmarkSummaryLayoutBinding llSummary;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final WalletBalanceSelectHeaderViewBinding selectHeader;

  @NonNull
  public final TextView tvAccountId;

  private WalletSingleEarmarkActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WalletSingleEarmarkSummaryLayoutBinding llSummary,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull WalletBalanceSelectHeaderViewBinding selectHeader, @NonNull TextView tvAccountId) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.selectHeader = selectHeader;
    this.tvAccountId = tvAccountId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSingleEarmarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSingleEarmarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_single_earmark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSingleEarmarkActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_summary;
      // Looked up as a plain View because it only serves as the root handed to the nested bind
      // below.
      View llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }
      // Runs before refresh_layout is checked, so anything thrown from the nested bind surfaces
      // before this level's remaining lookups.
      WalletSingleEarmarkSummaryLayoutBinding binding_llSummary = WalletSingleEarmarkSummaryLayoutBinding.bind(llSummary);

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

      id = R.id.select_header;
      // Same pattern as ll_summary: the view under select_header becomes the root of a
      // WalletBalanceSelectHeaderViewBinding.
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      WalletBalanceSelectHeaderViewBinding binding_selectHeader = WalletBalanceSelectHeaderViewBinding.bind(selectHeader);

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw views found for ll_summary and
      // select_header.
      return new WalletSingleEarmarkActivityBinding((LinearLayout) rootView, binding_llSummary,
          refreshLayout, rv, binding_selectHeader, tvAccountId);
    }
    // For the nested ids, this path only covers the container itself being absent, so the message
    // names ll_summary or select_header rather than a view inside them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
