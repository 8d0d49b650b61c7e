/*
 * Holds typed references to the views of the ucenter_wallet_adapter_fund layout, so callers need
 * not look them up by ID. The inflate methods build the view tree and hand its root to bind. bind
 * finds each required child by resource ID and wraps the four included layouts in their own
 * binding objects before calling the private constructor. Fields are set once there and never
 * change. bind throws if any child is absent, so a returned binding has every field non-null.
 */
package com.alvito.bfd.mod.ucenter.databinding;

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

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyLinearLayout;

public final class UcenterWalletAdapterFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UcenterCouponsIncentiveMoneyBinding includeView;

  @NonNull
  public final UcenterItemWalletBinding includeWalletAccount;

  @NonNull
  public final UcenterItemWalletBinding includeWalletCoupons;

  @NonNull
  public final UcenterItemWalletBinding includeWalletWelfare;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final EasyLinearLayout llNewWallet;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvAccountDetail;

  @NonNull
  public final TextView tvWelfareTips;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private UcenterWalletAdapterFundBinding(@NonNull LinearLayout rootView,
      @NonNull UcenterCouponsIncentiveMoneyBinding includeView,
      @NonNull UcenterItemWalletBinding includeWalletAccount,
      @NonNull UcenterItemWalletBinding includeWalletCoupons,
      @NonNull UcenterItemWalletBinding includeWalletWelfare, @NonNull View line1,
      @NonNull LinearLayout ll1, @NonNull EasyLinearLayout llNewWallet,
      @NonNull RecyclerView rvAccount, @NonNull TextView tvAccountDetail,
      @NonNull TextView tvWelfareTips) {
    this.rootView = rootView;
    this.includeView = includeView;
    this.includeWalletAccount = includeWalletAccount;
    this.includeWalletCoupons = includeWalletCoupons;
    this.includeWalletWelfare = includeWalletWelfare;
    this.line1 = line1;
    this.ll1 = ll1;
    this.llNewWallet = llNewWallet;
    this.rvAccount = rvAccount;
    this.tvAccountDetail = tvAccountDetail;
    this.tvWelfareTips = tvWelfareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterWalletAdapterFundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterWalletAdapterFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, inflate would return the parent rather than
    // the new view, and bind would search the wrong tree. Passing parent still lets the inflater
    // give the root layout params that suit it.
    View root = inflater.inflate(R.layout.ucenter_wallet_adapter_fund, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterWalletAdapterFundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id names the
    // first missing view. For example, if every view up to line1 is found but ll1 is not, id is
    // R.id.ll1 when the break runs.
    missingId: {
      id = R.id.include_view;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so an exception it throws surfaces before any
      // later ID here is checked.
      UcenterCouponsIncentiveMoneyBinding binding_includeView = UcenterCouponsIncentiveMoneyBinding.bind(includeView);

      id = R.id.include_wallet_account;
      View includeWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeWalletAccount == null) {
        break missingId;
      }
      UcenterItemWalletBinding binding_includeWalletAccount = UcenterItemWalletBinding.bind(includeWalletAccount);

      id = R.id.include_wallet_coupons;
      View includeWalletCoupons = ViewBindings.findChildViewById(rootView, id);
      if (includeWalletCoupons == null) {
        break missingId;
      }
      UcenterItemWalletBinding binding_includeWalletCoupons = UcenterItemWalletBinding.bind(includeWalletCoupons);

      id = R.id.include_wallet_welfare;
      View includeWalletWelfare = ViewBindings.findChildViewById(rootView, id);
      if (includeWalletWelfare == null) {
        break missingId;
      }
      UcenterItemWalletBinding binding_includeWalletWelfare = UcenterItemWalletBinding.bind(includeWalletWelfare);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      // The generic lookup's result is cast to LinearLayout at this assignment, so a view of
      // another type at this ID throws ClassCastException instead of reaching the null check.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_new_wallet;
      EasyLinearLayout llNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (llNewWallet == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_detail;
      TextView tvAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetail == null) {
        break missingId;
      }

      id = R.id.tv_welfare_tips;
      TextView tvWelfareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UcenterWalletAdapterFundBinding((LinearLayout) rootView, binding_includeView,
          binding_includeWalletAccount, binding_includeWalletCoupons,
          binding_includeWalletWelfare, line1, ll1, llNewWallet, rvAccount, tvAccountDetail,
          tvWelfareTips);
    }
    // Converts the stored integer ID to its resource name, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
