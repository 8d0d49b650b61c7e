/*
 * Binds the kf_chat_row_logistics_tx layout to sixteen typed view references, including a
 * ProgressBar and three ImageViews. inflate creates the tree without attaching, optionally adds it
 * to a parent, then calls bind. bind resolves each id in a fixed order and builds an instance only
 * if all of them are found. The first view it cannot find ends binding with a NullPointerException
 * naming that view's resource id.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * Each public field is final and non-null once an instance exists, because the private constructor
 * is reachable only through bind's checks.
 */
public final class KfChatRowLogisticsTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final TextView chatfromTvName;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final ImageView chattingStateIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  @NonNull
  public final ImageView ivLogisticsTxImg;

  @NonNull
  public final LinearLayout kfChatRichLin;

  @NonNull
  public final TextView tvLogisticsTx;

  @NonNull
  public final TextView tvLogisticsTxNum;

  @NonNull
  public final TextView tvLogisticsTxPrice;

  @NonNull
  public final TextView tvLogisticsTxSecond;

  @NonNull
  public final TextView tvLogisticsTxState;

  @NonNull
  public final TextView tvLogisticsTxTitle;

  /**
   * Only the reference is bound. Its visibility and progress are left for the caller to drive.
   */
  @NonNull
  public final ProgressBar uploadingPb;

  /**
   * The parameters follow bind's lookup order. Since eleven of them are TextViews, adding or
   * moving one in only one place would swap views silently instead of failing to compile.
   */
  private KfChatRowLogisticsTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull ImageView chattingStateIv,
      @NonNull TextView chattingTimeTv, @NonNull TextView chattingWithdrawTv,
      @NonNull ImageView ivLogisticsTxImg, @NonNull LinearLayout kfChatRichLin,
      @NonNull TextView tvLogisticsTx, @NonNull TextView tvLogisticsTxNum,
      @NonNull TextView tvLogisticsTxPrice, @NonNull TextView tvLogisticsTxSecond,
      @NonNull TextView tvLogisticsTxState, @NonNull TextView tvLogisticsTxTitle,
      @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.ivLogisticsTxImg = ivLogisticsTxImg;
    this.kfChatRichLin = kfChatRichLin;
    this.tvLogisticsTx = tvLogisticsTx;
    this.tvLogisticsTxNum = tvLogisticsTxNum;
    this.tvLogisticsTxPrice = tvLogisticsTxPrice;
    this.tvLogisticsTxSecond = tvLogisticsTxSecond;
    this.tvLogisticsTxState = tvLogisticsTxState;
    this.tvLogisticsTxTitle = tvLogisticsTxTitle;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout to match the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static KfChatRowLogisticsTxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is detached and its root gets no layout params from a parent, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowLogisticsTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the row root that bind needs.
    // Attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.kf_chat_row_logistics_tx, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so binding does not depend on whether the row has been
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowLogisticsTxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Sixteen lookups run in sequence, and id is updated before each one, so a break reports
    // exactly the first view that is missing.
    missingId: {
      id = R.id.chart_from_container;
      // findViewById matches rootView itself or a descendant and returns the first hit, so with a
      // duplicate id the earlier view is bound.
      RelativeLayout chartFromContainer = rootView.findViewById(id);
      if (chartFromContainer == null) {
        break missingId;
      }

      id = R.id.chatfrom_tv_name;
      TextView chatfromTvName = rootView.findViewById(id);
      if (chatfromTvName == null) {
        break missingId;
      }

      id = R.id.chatting_avatar_iv;
      ImageView chattingAvatarIv = rootView.findViewById(id);
      if (chattingAvatarIv == null) {
        break missingId;
      }

      id = R.id.chatting_state_iv;
      ImageView chattingStateIv = rootView.findViewById(id);
      if (chattingStateIv == null) {
        break missingId;
      }

      id = R.id.chatting_time_tv;
      TextView chattingTimeTv = rootView.findViewById(id);
      if (chattingTimeTv == null) {
        break missingId;
      }

      id = R.id.chatting_withdraw_tv;
      TextView chattingWithdrawTv = rootView.findViewById(id);
      if (chattingWithdrawTv == null) {
        break missingId;
      }

      id = R.id.iv_logistics_tx_img;
      ImageView ivLogisticsTxImg = rootView.findViewById(id);
      if (ivLogisticsTxImg == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_lin;
      LinearLayout kfChatRichLin = rootView.findViewById(id);
      if (kfChatRichLin == null) {
        break missingId;
      }

      // tvLogisticsTx is bound from tv_logistics_tx_ exactly as that id stands. Renaming it in the
      // layout means changing this line too.
      id = R.id.tv_logistics_tx_;
      TextView tvLogisticsTx = rootView.findViewById(id);
      if (tvLogisticsTx == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tx_num;
      TextView tvLogisticsTxNum = rootView.findViewById(id);
      if (tvLogisticsTxNum == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tx_price;
      TextView tvLogisticsTxPrice = rootView.findViewById(id);
      if (tvLogisticsTxPrice == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tx_second;
      TextView tvLogisticsTxSecond = rootView.findViewById(id);
      if (tvLogisticsTxSecond == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tx_state;
      TextView tvLogisticsTxState = rootView.findViewById(id);
      if (tvLogisticsTxState == null) {
        break missingId;
      }

      id = R.id.tv_logistics_tx_title;
      TextView tvLogisticsTxTitle = rootView.findViewById(id);
      if (tvLogisticsTxTitle == null) {
        break missingId;
      }

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // Reached only after every check has passed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new KfChatRowLogisticsTxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingStateIv, chattingTimeTv, chattingWithdrawTv,
          ivLogisticsTxImg, kfChatRichLin, tvLogisticsTx, tvLogisticsTxNum, tvLogisticsTxPrice,
          tvLogisticsTxSecond, tvLogisticsTxState, tvLogisticsTxTitle, uploadingPb);
    }
    // Example: with uploading_pb missing, the first fifteen checks pass, the sixteenth breaks out
    // with id set to uploading_pb, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
