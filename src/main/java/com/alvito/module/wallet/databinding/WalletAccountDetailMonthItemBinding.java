/*
 * Binds the month-group row: a month label and a nested RecyclerView, exposed as public final
 * fields once bind has found both. inflate creates the tree and hands its root to bind. bind looks
 * up rv first and then tv_month, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyRelativeLayout;

public final class WalletAccountDetailMonthItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMonth;

  private WalletAccountDetailMonthItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAccountDetailMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAccountDetailMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToRoot false the inflater returns the row
    // root itself, which is what the EasyRelativeLayout cast in bind needs.
    View root = inflater.inflate(R.layout.wallet_account_detail_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAccountDetailMonthItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the error: if both views are absent, only rv is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new WalletAccountDetailMonthItemBinding((EasyRelativeLayout) rootView, rv, tvMonth);
    }
    // Reached only through a break. id then holds whichever of rv or tv_month came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
