/*
 * Binds a ranking row laid out in a RelativeLayout, made of a header view, an icon view and three
 * text views. The class is used both on its own, through inflate, and as the nested row inside
 * WalletIncentivesMiddleRankBinding, which calls bind directly on an already inflated self_rank
 * view. In either case bind checks the children in a fixed order and builds the instance only when
 * all of them are found.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.module.wallet.R;

public final class WalletIncentivesRankAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseHeadView headerLayout;

  /**
   * Typed as plain View, so any view class under icon_rank satisfies the lookup; a caller that
   * needs a subtype has to cast.
   */
  @NonNull
  public final View iconRank;

  /**
   * The same object as the root, because it is filled from the root itself, so itemViews and
   * getRoot() always return one instance.
   */
  @NonNull
  public final RelativeLayout itemViews;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private WalletIncentivesRankAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseHeadView headerLayout, @NonNull View iconRank,
      @NonNull RelativeLayout itemViews, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconRank = iconRank;
    this.itemViews = itemViews;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIncentivesRankAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIncentivesRankAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.wallet_incentives_rank_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIncentivesRankAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_layout;
      BaseHeadView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_rank;
      View iconRank = ViewBindings.findChildViewById(rootView, id);
      if (iconRank == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as itemViews. id is left at
      // icon_rank, and this step can never raise the missing-view error; a root that is not a
      // RelativeLayout fails with ClassCastException at this cast instead.
      RelativeLayout itemViews = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new WalletIncentivesRankAdapterBinding((RelativeLayout) rootView, headerLayout,
          iconRank, itemViews, tvCount, tvName, tvRank);
    }
    // Reached only through a break; the message names the resource, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
