/*
 * Gives typed, direct access to the views of a LinearLayout row that holds a header view, a
 * rounded cover image and four text views. Callers either inflate the row layout through one of
 * the inflate overloads or pass an existing view to bind, and both paths end in bind. bind checks
 * every required child in a fixed order and only then builds the instance through the private
 * constructor. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundImageView;

public final class WalletImpelRankFeedAdapterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSuperBeanNum;

  @NonNull
  public final TextView tvTime;

  private WalletImpelRankFeedAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvSuperBeanNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSuperBeanNum = tvSuperBeanNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletImpelRankFeedAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout parameters
    // against, and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletImpelRankFeedAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout parameters are built; attaching is done by
    // hand below, so bind gets the layout's own root and not the parent. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wallet_impel_rank_feed_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletImpelRankFeedAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both header_view and tv_time are absent, id still holds header_view when the break fires,
    // so the message names only the first gap in this order.
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_super_bean_num;
      TextView tvSuperBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; a root of another type fails here with
      // ClassCastException even when every child was found.
      return new WalletImpelRankFeedAdapterBinding((LinearLayout) rootView, headerView, ivCover,
          tvContent, tvName, tvSuperBeanNum, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
