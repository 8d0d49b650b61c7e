/*
 * Gives typed access to the views of the main_mall_multi_budget_platform_adapter layout, whose
 * root is an EasyLinearLayout: a selection icon, a display name, a balance row with its icon and
 * amount, and a card icon with a quantity. inflate builds the tree and passes it to bind. bind
 * resolves all eight children by id in a fixed order, then either returns a holder with every
 * field set or throws, naming the first absent view. Callers then read the public fields to fill
 * one item.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.easyview.EasyLinearLayout;
import com.alvito.main.R;

public final class MainMallMultiBudgetPlatformAdapterBinding implements ViewBinding {
  /**
   * The root cast to EasyLinearLayout in bind; getRoot returns it with that type so callers need
   * no cast.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * Found among the root's descendants by id, so it is a separate view from rootView even though
   * both are EasyLinearLayouts.
   */
  @NonNull
  public final EasyLinearLayout easyLlMultiBudgetPlatformItem;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvBudgetShowName;

  @NonNull
  public final LinearLayout llAccountBalanceStatus;

  @NonNull
  public final ImageView ivFudou;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final ImageView ivBenefitCard;

  @NonNull
  public final TextView tvCardQty;

  private MainMallMultiBudgetPlatformAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyLinearLayout easyLlMultiBudgetPlatformItem,
      @NonNull ImageView ivSelectStatus,
      @NonNull TextView tvBudgetShowName,
      @NonNull LinearLayout llAccountBalanceStatus,
      @NonNull ImageView ivFudou,
      @NonNull TextView tvAccountBalance,
      @NonNull ImageView ivBenefitCard,
      @NonNull TextView tvCardQty) {
    this.rootView = rootView;
    this.easyLlMultiBudgetPlatformItem = easyLlMultiBudgetPlatformItem;
    this.ivSelectStatus = ivSelectStatus;
    this.tvBudgetShowName = tvBudgetShowName;
    this.llAccountBalanceStatus = llAccountBalanceStatus;
    this.ivFudou = ivFudou;
    this.tvAccountBalance = tvAccountBalance;
    this.ivBenefitCard = ivBenefitCard;
    this.tvCardQty = tvCardQty;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallMultiBudgetPlatformAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallMultiBudgetPlatformAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.main_mall_multi_budget_platform_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallMultiBudgetPlatformAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a null result the break leaves id naming
    // the view that failed. For example, if tv_account_balance is absent, the five earlier lookups
    // succeed and the break follows. The message then ends with the resource name of
    // tv_account_balance, and iv_benefit_card and tv_card_qty are never searched.
    missingId: {
      id = R.id.easy_ll_multi_budget_platform_item;
      EasyLinearLayout easyLlMultiBudgetPlatformItem = ViewBindings.findChildViewById(rootView, id);
      if (easyLlMultiBudgetPlatformItem == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_budget_show_name;
      TextView tvBudgetShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetShowName == null) {
        break missingId;
      }

      id = R.id.ll_account_balance_status;
      LinearLayout llAccountBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAccountBalanceStatus == null) {
        break missingId;
      }

      id = R.id.iv_fudou;
      ImageView ivFudou = ViewBindings.findChildViewById(rootView, id);
      if (ivFudou == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.iv_benefit_card;
      ImageView ivBenefitCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitCard == null) {
        break missingId;
      }

      id = R.id.tv_card_qty;
      TextView tvCardQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCardQty == null) {
        break missingId;
      }

      return new MainMallMultiBudgetPlatformAdapterBinding((EasyLinearLayout) rootView, easyLlMultiBudgetPlatformItem, ivSelectStatus, tvBudgetShowName, llAccountBalanceStatus, ivFudou, tvAccountBalance, ivBenefitCard, tvCardQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
