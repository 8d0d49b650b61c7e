/*
 * Binds a rounded-corner panel that embeds one ranking row under self_rank, above two title texts
 * and an image, and exposes each as a final field. Both inflate overloads end in bind, which
 * resolves the children in order. For the embedded row it hands the found view to
 * WalletIncentivesRankAdapterBinding.bind, so the row's own children are checked as well. selfRank
 * is therefore a full nested binding, not a bare view.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class WalletIncentivesMiddleRankBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Shares this panel's view tree; its root is the self_rank child, not a separately inflated
   * layout.
   */
  @NonNull
  public final WalletIncentivesRankAdapterBinding selfRank;

  @NonNull
  public final TextView tvTitleBean;

  @NonNull
  public final TextView tvTitleSumCount;

  @NonNull
  public final ImageView viewSumCount;

  private WalletIncentivesMiddleRankBinding(@NonNull RoundLinearLayout rootView,
      @NonNull WalletIncentivesRankAdapterBinding selfRank, @NonNull TextView tvTitleBean,
      @NonNull TextView tvTitleSumCount, @NonNull ImageView viewSumCount) {
    this.rootView = rootView;
    this.selfRank = selfRank;
    this.tvTitleBean = tvTitleBean;
    this.tvTitleSumCount = tvTitleSumCount;
    this.viewSumCount = viewSumCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIncentivesMiddleRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIncentivesMiddleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind always gets the panel root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wallet_incentives_middle_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIncentivesMiddleRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.self_rank;
      View selfRank = ViewBindings.findChildViewById(rootView, id);
      if (selfRank == null) {
        break missingId;
      }
      // The nested bind runs before the remaining checks here. If the row lacks one of its own
      // children, it throws its own NullPointerException naming that inner id, and this panel's
      // later ids are never examined.
      WalletIncentivesRankAdapterBinding binding_selfRank = WalletIncentivesRankAdapterBinding.bind(selfRank);

      id = R.id.tv_title_bean;
      TextView tvTitleBean = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBean == null) {
        break missingId;
      }

      id = R.id.tv_title_sum_count;
      TextView tvTitleSumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSumCount == null) {
        break missingId;
      }

      id = R.id.view_sum_count;
      ImageView viewSumCount = ViewBindings.findChildViewById(rootView, id);
      if (viewSumCount == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout fails at this cast with ClassCastException.
      return new WalletIncentivesMiddleRankBinding((RoundLinearLayout) rootView, binding_selfRank,
          tvTitleBean, tvTitleSumCount, viewSumCount);
    }
    // Reached only through a break, with id holding the first missing one among this panel's four
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
