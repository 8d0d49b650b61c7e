/*
 * Binds the ucenter_new_wallet_delegate layout under a LinearLayout root. It exposes two
 * RecyclerViews, redeem-code views, an account-detail text, a top view, and an included layout
 * wrapped in its own UcenterCouponsIncentiveMoneyBinding. inflate creates the root and hands it to
 * bind. bind finds each required child in a fixed order and builds the nested binding as soon as
 * its container is found. It then either returns the full binding or throws an exception naming
 * the first absent id.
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
import com.github.easyview.EasyRelativeLayout;

public final class UcenterNewWalletDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included layout rather than a View; that layout's children are
   * reached through the nested binding's own fields.
   */
  @NonNull
  public final UcenterCouponsIncentiveMoneyBinding couInContainer;

  @NonNull
  public final EasyRelativeLayout easyRlDfRedeemCode;

  @NonNull
  public final TextView easyTvDfRedeemCode;

  @NonNull
  public final EasyLinearLayout llNewWallet;

  @NonNull
  public final RecyclerView rvThird;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final TextView tvAccountDetail;

  @NonNull
  public final TextView tvDfRedeemCode;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View viewWalletTop;

  private UcenterNewWalletDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull UcenterCouponsIncentiveMoneyBinding couInContainer,
      @NonNull EasyRelativeLayout easyRlDfRedeemCode, @NonNull TextView easyTvDfRedeemCode,
      @NonNull EasyLinearLayout llNewWallet, @NonNull RecyclerView rvThird,
      @NonNull RecyclerView rvWallet, @NonNull TextView tvAccountDetail,
      @NonNull TextView tvDfRedeemCode, @NonNull View viewWalletTop) {
    this.rootView = rootView;
    this.couInContainer = couInContainer;
    this.easyRlDfRedeemCode = easyRlDfRedeemCode;
    this.easyTvDfRedeemCode = easyTvDfRedeemCode;
    this.llNewWallet = llNewWallet;
    this.rvThird = rvThird;
    this.rvWallet = rvWallet;
    this.tvAccountDetail = tvAccountDetail;
    this.tvDfRedeemCode = tvDfRedeemCode;
    this.viewWalletTop = viewWalletTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterNewWalletDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterNewWalletDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, parent must be non-null since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.ucenter_new_wallet_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterNewWalletDelegateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cou_in_container;
      // Fetched as a plain View because only the binding built from it is stored, not the view
      // itself.
      View couInContainer = ViewBindings.findChildViewById(rootView, id);
      if (couInContainer == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure inside the nested bind surfaces before
      // the later ids in this method are checked.
      UcenterCouponsIncentiveMoneyBinding couInContainerBinding = UcenterCouponsIncentiveMoneyBinding.bind(couInContainer);

      id = R.id.easy_rl_df_redeem_code;
      // findChildViewById is generic, so a view under this id that is not an EasyRelativeLayout
      // throws ClassCastException at this assignment instead of breaking out.
      EasyRelativeLayout easyRlDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (easyRlDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.easy_tv_df_redeem_code;
      TextView easyTvDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (easyTvDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.ll_new_wallet;
      EasyLinearLayout llNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (llNewWallet == null) {
        break missingId;
      }

      id = R.id.rv_third;
      RecyclerView rvThird = ViewBindings.findChildViewById(rootView, id);
      if (rvThird == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.tv_account_detail;
      TextView tvAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetail == null) {
        break missingId;
      }

      id = R.id.tv_df_redeem_code;
      TextView tvDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.view_wallet_top;
      View viewWalletTop = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletTop == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; the root cast then throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new UcenterNewWalletDelegateBinding((LinearLayout) rootView, couInContainerBinding,
          easyRlDfRedeemCode, easyTvDfRedeemCode, llNewWallet, rvThird, rvWallet, tvAccountDetail,
          tvDfRedeemCode, viewWalletTop);
    }
    // id still holds the failing lookup. For example, if rv_third is null the message ends in
    // id/rv_third, even when rv_wallet is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
