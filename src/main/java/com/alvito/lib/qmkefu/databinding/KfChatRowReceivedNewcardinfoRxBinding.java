/*
 * Gives callers typed, non-null references to the thirteen required child views of the
 * kf_chat_row_received_newcardinfo_rx layout. An instance comes either from an inflate overload,
 * which creates the view tree and passes its root on, or from bind, which takes a root that is
 * already inflated. bind resolves every child by id in one fixed sequence, then either builds the
 * binding through the private constructor or throws for the first id it cannot resolve. It never
 * looks up chatting_state_iv or uploading_pb, so this layout does not need to contain them.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfChatRowReceivedNewcardinfoRxBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final TextView chatfromTvName;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  @NonNull
  public final ImageView ivLogisticsTxImg;

  @NonNull
  public final LinearLayout kfChatRichLin;

  @NonNull
  public final LinearLayout llReceivedNewOrderInfo;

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
   * Private, so bind is the sole caller and each argument has already passed its null check.
   */
  private KfChatRowReceivedNewcardinfoRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv, @NonNull ImageView ivLogisticsTxImg,
      @NonNull LinearLayout kfChatRichLin, @NonNull LinearLayout llReceivedNewOrderInfo,
      @NonNull TextView tvLogisticsTxNum, @NonNull TextView tvLogisticsTxPrice,
      @NonNull TextView tvLogisticsTxSecond, @NonNull TextView tvLogisticsTxState,
      @NonNull TextView tvLogisticsTxTitle) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.ivLogisticsTxImg = ivLogisticsTxImg;
    this.kfChatRichLin = kfChatRichLin;
    this.llReceivedNewOrderInfo = llReceivedNewOrderInfo;
    this.tvLogisticsTxNum = tvLogisticsTxNum;
    this.tvLogisticsTxPrice = tvLogisticsTxPrice;
    this.tvLogisticsTxSecond = tvLogisticsTxSecond;
    this.tvLogisticsTxState = tvLogisticsTxState;
    this.tvLogisticsTxTitle = tvLogisticsTxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's XML layout parameters are
   * dropped because there is no container to build them for.
   */
  @NonNull
  public static KfChatRowReceivedNewcardinfoRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowReceivedNewcardinfoRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: a parent, when present, is used only to create layout
    // parameters, and the add is done by hand so the same root can go straight into bind.
    View root = inflater.inflate(R.layout.kf_chat_row_received_newcardinfo_rx, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowReceivedNewcardinfoRxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A lookup that returns null breaks to the statement after this block with id still naming
    // that view. If only tv_logistics_tx_price were absent, nine lookups would succeed before id
    // became R.id.tv_logistics_tx_price and the throw ran.
    missingId: {
      id = R.id.chart_from_container;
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

      id = R.id.ll_received_new_order_info;
      LinearLayout llReceivedNewOrderInfo = rootView.findViewById(id);
      if (llReceivedNewOrderInfo == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast requires the root itself to be
      // a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new KfChatRowReceivedNewcardinfoRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingTimeTv, chattingWithdrawTv, ivLogisticsTxImg,
          kfChatRichLin, llReceivedNewOrderInfo, tvLogisticsTxNum, tvLogisticsTxPrice,
          tvLogisticsTxSecond, tvLogisticsTxState, tvLogisticsTxTitle);
    }
    // id still holds the lookup that failed, so the message names exactly that view by its
    // resource name; the error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
