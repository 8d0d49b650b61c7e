/*
 * Wraps the kf_chat_row_newcard_info_tx layout so callers get each of its twelve required child
 * views as a typed, non-null field instead of calling findViewById themselves. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up every child by id in a
 * fixed order, then either constructs the binding or throws naming the first id it could not find.
 * The private constructor leaves bind as the only way to get an instance, so every field is set
 * once and is never null afterwards.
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

public final class KfChatRowNewcardInfoTxBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is kept private and is reached only
   * through getRoot, unlike the child fields.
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
  public final ImageView chattingStateIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  @NonNull
  public final ImageView ivChildImg;

  @NonNull
  public final LinearLayout kfChatRichLin;

  @NonNull
  public final LinearLayout llOtherTitle;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final ProgressBar uploadingPb;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments arrive
   * already checked.
   */
  private KfChatRowNewcardInfoTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull ImageView chattingStateIv,
      @NonNull TextView chattingTimeTv, @NonNull TextView chattingWithdrawTv,
      @NonNull ImageView ivChildImg, @NonNull LinearLayout kfChatRichLin,
      @NonNull LinearLayout llOtherTitle, @NonNull TextView tvChild, @NonNull TextView tvChildTitle,
      @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.ivChildImg = ivChildImg;
    this.kfChatRichLin = kfChatRichLin;
    this.llOtherTitle = llOtherTitle;
    this.tvChild = tvChild;
    this.tvChildTitle = tvChildTitle;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and the view
   * stays detached.
   */
  @NonNull
  public static KfChatRowNewcardInfoTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowNewcardInfoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still supplies layout parameters
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.kf_chat_row_newcard_info_tx, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowNewcardInfoTxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and leaving id set
    // to the view that was not found. For example, if chatting_state_iv is absent, the first three
    // lookups succeed, id holds R.id.chatting_state_iv and control drops to the throw.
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

      id = R.id.iv_child_img;
      ImageView ivChildImg = rootView.findViewById(id);
      if (ivChildImg == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_lin;
      LinearLayout kfChatRichLin = rootView.findViewById(id);
      if (kfChatRichLin == null) {
        break missingId;
      }

      id = R.id.ll_other_title;
      LinearLayout llOtherTitle = rootView.findViewById(id);
      if (llOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_child_;
      TextView tvChild = rootView.findViewById(id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree whose root is another type fails here
      // with a ClassCastException even when every child was found.
      return new KfChatRowNewcardInfoTxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingStateIv, chattingTimeTv, chattingWithdrawTv,
          ivChildImg, kfChatRichLin, llOtherTitle, tvChild, tvChildTitle, uploadingPb);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
