/*
 * Binds the wallet_item_welfare_card_multi_budget layout to typed view references. Its fields
 * match the card adapter binding's plus llContent. The inflate overloads produce the root view and
 * hand it to bind. bind resolves twelve children in a fixed order and either builds the holder or
 * throws, naming the first absent ID. Instances keep only final references and share no state.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;

/**
 * The private constructor leaves bind as the sole factory, so every public field is guaranteed
 * non-null once an instance exists.
 */
public final class WalletItemWelfareCardMultiBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final EasyLinearLayout llCardContent;

  /**
   * The one child missing from the card adapter binding's field set. It is declared as a plain
   * LinearLayout, so only LinearLayout methods are available on it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EasyRelativeLayout rlCardTitleBg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvFaceBalance;

  @NonNull
  public final TextView tvPartiallyAvailable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidityTime;

  private WalletItemWelfareCardMultiBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull View line, @NonNull EasyLinearLayout llCardContent,
      @NonNull LinearLayout llContent, @NonNull EasyRelativeLayout rlCardTitleBg,
      @NonNull TextView tvBalance, @NonNull TextView tvCanUse, @NonNull TextView tvCardNo,
      @NonNull TextView tvFaceBalance, @NonNull TextView tvPartiallyAvailable,
      @NonNull TextView tvTitle, @NonNull TextView tvValidityTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.line = line;
    this.llCardContent = llCardContent;
    this.llContent = llContent;
    this.rlCardTitleBg = rlCardTitleBg;
    this.tvBalance = tvBalance;
    this.tvCanUse = tvCanUse;
    this.tvCardNo = tvCardNo;
    this.tvFaceBalance = tvFaceBalance;
    this.tvPartiallyAvailable = tvPartiallyAvailable;
    this.tvTitle = tvTitle;
    this.tvValidityTime = tvValidityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object given to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static WalletItemWelfareCardMultiBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemWelfareCardMultiBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while the
    // parent still shapes the layout params. Attaching is handled separately just after.
    View root = inflater.inflate(R.layout.wallet_item_welfare_card_multi_budget, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemWelfareCardMultiBudgetBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // id is updated before each lookup so a break leaves the failing resource in it. For example,
    // if only ll_content is missing, the first three lookups succeed and the fourth breaks out
    // with id equal to R.id.ll_content. The message then names that entry.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_card_content;
      EasyLinearLayout llCardContent = ViewBindings.findChildViewById(rootView, id);
      if (llCardContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Looked up after ll_card_content and before rl_card_title_bg, so when several views are
      // missing this position decides which one is reported.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_card_title_bg;
      EasyRelativeLayout rlCardTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (rlCardTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_face_balance;
      TextView tvFaceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBalance == null) {
        break missingId;
      }

      id = R.id.tv_partially_available;
      TextView tvPartiallyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyAvailable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      TextView tvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. Throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new WalletItemWelfareCardMultiBudgetBinding((LinearLayout) rootView, ivStatus, line,
          llCardContent, llContent, rlCardTitleBg, tvBalance, tvCanUse, tvCardNo, tvFaceBalance,
          tvPartiallyAvailable, tvTitle, tvValidityTime);
    }
    // Converts the integer id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means no caller ever gets a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
