/*
 * Gives typed access to the funds-account list layout, rooted in a RelativeLayout, whose fifteen
 * required child views include a RecyclerView, a toolbar, an empty-state image and text, several
 * containers and several text views. inflate builds the view tree and passes the root to bind.
 * bind looks up each child by ID in a fixed order and gathers them into one binding with final
 * public fields. The first lookup that returns null ends bind, which then throws a
 * NullPointerException with that view's resource name. A caller therefore receives either every
 * view or none.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

/**
 * The constructor is private, so bind is the single path that creates an instance, and each field
 * is assigned exactly once there.
 */
public final class WalletFundsAccountListActivityBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final EasyLinearLayout llAccountContainer;

  /**
   * llEmpty and imgEmpty are separate required views; both must be present in the layout even if
   * the caller shows only one of them at a time.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlAccountContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAccountTotal;

  @NonNull
  public final TextView tvBalanceCount;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExpireTip;

  @NonNull
  public final TextView tvFrozenAmt;

  @NonNull
  public final EasyTextView tvHaveBalanceAction;

  @NonNull
  public final EasyTextView tvTotalAction;

  /**
   * The sixteen arguments are the root plus one per public field, in the same order the fields are
   * declared.
   */
  private WalletFundsAccountListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull AppCompatImageView ivBg,
      @NonNull EasyLinearLayout llAccountContainer, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlAccountContent, @NonNull RecyclerView rv,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAccountTotal,
      @NonNull TextView tvBalanceCount, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvEmpty, @NonNull TextView tvExpireTip, @NonNull TextView tvFrozenAmt,
      @NonNull EasyTextView tvHaveBalanceAction, @NonNull EasyTextView tvTotalAction) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.ivBg = ivBg;
    this.llAccountContainer = llAccountContainer;
    this.llEmpty = llEmpty;
    this.rlAccountContent = rlAccountContent;
    this.rv = rv;
    this.topBar = topBar;
    this.tvAccountTotal = tvAccountTotal;
    this.tvBalanceCount = tvBalanceCount;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvEmpty = tvEmpty;
    this.tvExpireTip = tvExpireTip;
    this.tvFrozenAmt = tvFrozenAmt;
    this.tvHaveBalanceAction = tvHaveBalanceAction;
    this.tvTotalAction = tvTotalAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the result is detached and
   * carries no layout params from a container.
   */
  @NonNull
  public static WalletFundsAccountListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is then added with addView.
   */
  @NonNull
  public static WalletFundsAccountListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach, so the
    // root joins parent once, through addView below.
    View root = inflater.inflate(R.layout.wallet_funds_account_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, but it must be a RelativeLayout containing all fifteen IDs below it, because
   * the root itself is never searched.
   */
  @NonNull
  public static WalletFundsAccountListActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow this fixed order; if both img_empty and rv are missing, the error names
      // img_empty because it is checked first.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_account_container;
      EasyLinearLayout llAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_account_content;
      RelativeLayout rlAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountContent == null) {
        break missingId;
      }

      // The rv lookup is the sixth of fifteen, so it is reported only when the five views before
      // it were found.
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

      id = R.id.tv_account_total;
      TextView tvAccountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTotal == null) {
        break missingId;
      }

      id = R.id.tv_balance_count;
      TextView tvBalanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCount == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_expire_tip;
      TextView tvExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTip == null) {
        break missingId;
      }

      id = R.id.tv_frozen_amt;
      TextView tvFrozenAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmt == null) {
        break missingId;
      }

      id = R.id.tv_have_balance_action;
      EasyTextView tvHaveBalanceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveBalanceAction == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means all fifteen views were found.
      id = R.id.tv_total_action;
      EasyTextView tvTotalAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAction == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new WalletFundsAccountListActivityBinding((RelativeLayout) rootView, imgEmpty, ivBg,
          llAccountContainer, llEmpty, rlAccountContent, rv, topBar, tvAccountTotal, tvBalanceCount,
          tvBalanceTitle, tvEmpty, tvExpireTip, tvFrozenAmt, tvHaveBalanceAction, tvTotalAction);
    }
    // id still holds the ID of the lookup that failed, so getResourceName yields that view's
    // package:type/entry name, for example the tv_empty entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch that type also catch
    // a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
