/*
 * Binds the ucenter_old_wallet_delegate layout under a LinearLayout root, exposing seventeen child
 * views. These are text views, an arrow image, a RecyclerView, several plain Views, and layouts
 * from com.github.easyview. Both inflate overloads create the root unattached and pass it to bind.
 * bind looks up each id in alphabetical order of the id names and stops at the first absent one,
 * throwing an exception that names it. Only when all seventeen are present does it cast the root
 * and construct the binding.
 */
package com.alvito.bfd.mod.ucenter.databinding;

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

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyConstraintLayout;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;

public final class UcenterOldWalletDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the binding gives no type-specific access to it; the same holds for
   * line, scrollBarBg, scrollPro, separation and viewDfRedeemCode.
   */
  @NonNull
  public final View clickBg;

  @NonNull
  public final EasyRelativeLayout easyRlDfRedeemCode;

  @NonNull
  public final TextView easyTvDfRedeemCode;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final View line;

  @NonNull
  public final EasyLinearLayout llWallet;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View scrollBarBg;

  @NonNull
  public final View scrollPro;

  @NonNull
  public final View separation;

  @NonNull
  public final TextView tvAllWallet;

  @NonNull
  public final TextView tvDfRedeemCode;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvWalletText;

  @NonNull
  public final View viewDfRedeemCode;

  @NonNull
  public final EasyConstraintLayout walletGroup;

  /**
   * Held as a TextView; bind casts the view found under wallet_icon to TextView, so the layout
   * must place a TextView or a subclass there.
   */
  @NonNull
  public final TextView walletIcon;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private UcenterOldWalletDelegateBinding(@NonNull LinearLayout rootView, @NonNull View clickBg,
      @NonNull EasyRelativeLayout easyRlDfRedeemCode, @NonNull TextView easyTvDfRedeemCode,
      @NonNull ImageView ivWalletArrow, @NonNull View line, @NonNull EasyLinearLayout llWallet,
      @NonNull RecyclerView rv, @NonNull View scrollBarBg, @NonNull View scrollPro,
      @NonNull View separation, @NonNull TextView tvAllWallet, @NonNull TextView tvDfRedeemCode,
      @NonNull TextView tvMyWallet, @NonNull TextView tvWalletText,
      @NonNull View viewDfRedeemCode, @NonNull EasyConstraintLayout walletGroup,
      @NonNull TextView walletIcon) {
    this.rootView = rootView;
    this.clickBg = clickBg;
    this.easyRlDfRedeemCode = easyRlDfRedeemCode;
    this.easyTvDfRedeemCode = easyTvDfRedeemCode;
    this.ivWalletArrow = ivWalletArrow;
    this.line = line;
    this.llWallet = llWallet;
    this.rv = rv;
    this.scrollBarBg = scrollBarBg;
    this.scrollPro = scrollPro;
    this.separation = separation;
    this.tvAllWallet = tvAllWallet;
    this.tvDfRedeemCode = tvDfRedeemCode;
    this.tvMyWallet = tvMyWallet;
    this.tvWalletText = tvWalletText;
    this.viewDfRedeemCode = viewDfRedeemCode;
    this.walletGroup = walletGroup;
    this.walletIcon = walletIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterOldWalletDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterOldWalletDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent is required whenever attachToParent is true, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.ucenter_old_wallet_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterOldWalletDelegateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break always leaves id naming the view that was
      // not found.
      id = R.id.click_bg;
      View clickBg = ViewBindings.findChildViewById(rootView, id);
      if (clickBg == null) {
        break missingId;
      }

      id = R.id.easy_rl_df_redeem_code;
      // The generic lookup casts to the declared type, so a view of another type under this id
      // throws ClassCastException rather than the missing-view exception.
      EasyRelativeLayout easyRlDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (easyRlDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.easy_tv_df_redeem_code;
      TextView easyTvDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (easyTvDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.iv_wallet_arrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      EasyLinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rv;
      // Only the view reference is captured; no adapter or layout manager is set here, so
      // configuring the list is left to the caller.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      View scrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.scroll_pro;
      View scrollPro = ViewBindings.findChildViewById(rootView, id);
      if (scrollPro == null) {
        break missingId;
      }

      id = R.id.separation;
      View separation = ViewBindings.findChildViewById(rootView, id);
      if (separation == null) {
        break missingId;
      }

      id = R.id.tv_all_wallet;
      TextView tvAllWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWallet == null) {
        break missingId;
      }

      id = R.id.tv_df_redeem_code;
      TextView tvDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_text;
      TextView tvWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletText == null) {
        break missingId;
      }

      id = R.id.view_df_redeem_code;
      View viewDfRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (viewDfRedeemCode == null) {
        break missingId;
      }

      id = R.id.wallet_group;
      EasyConstraintLayout walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      TextView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new UcenterOldWalletDelegateBinding((LinearLayout) rootView, clickBg,
          easyRlDfRedeemCode, easyTvDfRedeemCode, ivWalletArrow, line, llWallet, rv, scrollBarBg,
          scrollPro, separation, tvAllWallet, tvDfRedeemCode, tvMyWallet, tvWalletText,
          viewDfRedeemCode, walletGroup, walletIcon);
    }
    // If both tv_my_wallet and wallet_icon are absent, the block breaks at tv_my_wallet, so the
    // message ends in id/tv_my_wallet. wallet_icon stays unreported until tv_my_wallet is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
