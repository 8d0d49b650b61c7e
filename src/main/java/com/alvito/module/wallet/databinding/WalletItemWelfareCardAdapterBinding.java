/*
 * Binds the wallet_item_welfare_card_adapter layout to typed view references. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves eleven child views by ID
 * and builds a holder whose fields are all final. Callers then read the public fields or getRoot.
 * Instances share no state, and each holder refers only to the view tree it was bound from.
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
 * Each instance holds the root LinearLayout and its named children. The constructor is private, so
 * bind is the only way to create one, and by then every field has been checked to be non-null.
 */
public final class WalletItemWelfareCardAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View line;

  @NonNull
  public final EasyLinearLayout llCardContent;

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

  private WalletItemWelfareCardAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull View line, @NonNull EasyLinearLayout llCardContent,
      @NonNull EasyRelativeLayout rlCardTitleBg, @NonNull TextView tvBalance,
      @NonNull TextView tvCanUse, @NonNull TextView tvCardNo, @NonNull TextView tvFaceBalance,
      @NonNull TextView tvPartiallyAvailable, @NonNull TextView tvTitle,
      @NonNull TextView tvValidityTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.line = line;
    this.llCardContent = llCardContent;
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
    // Returns the same LinearLayout that was passed to bind, with a narrower type than the View
    // declared by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static WalletItemWelfareCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation supplies no parent layout params, and the root stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemWelfareCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind needs. With true it would return the parent instead. The parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.wallet_item_welfare_card_adapter, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemWelfareCardAdapterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // Any failed lookup breaks out of the labeled block to the error path, with id still holding
    // the resource that was not found. For example, if tv_can_use and tv_title are both absent,
    // the break happens at tv_can_use, so only that name is reported.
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

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new WalletItemWelfareCardAdapterBinding((LinearLayout) rootView, ivStatus, line,
          llCardContent, rlCardTitleBg, tvBalance, tvCanUse, tvCardNo, tvFaceBalance,
          tvPartiallyAvailable, tvTitle, tvValidityTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
