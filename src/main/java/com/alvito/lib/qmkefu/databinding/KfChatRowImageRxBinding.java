/*
 * Gives typed access to the kf_chat_row_image_rx layout: inflate creates the row, bind finds seven
 * views by id, and the private constructor stores them with the root. The constructor is reached
 * only after every lookup has succeeded, so each public field is non-null for the life of the
 * binding, and nothing here changes them afterwards. A missing view ends bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * 对方图片消息布局
 */
public final class KfChatRowImageRxBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, and the seven fields point to views inside
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final ImageView chatContentIv;

  @NonNull
  public final FrameLayout chatFromLayoutImg;

  @NonNull
  public final TextView chatfromTvName;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  private KfChatRowImageRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull ImageView chatContentIv,
      @NonNull FrameLayout chatFromLayoutImg, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatContentIv = chatContentIv;
    this.chatFromLayoutImg = chatFromLayoutImg;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowImageRxBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so no layout params come from a container, and the caller
    // must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowImageRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since inflating with true would hand back parent instead of the
    // row root that bind needs. parent only shapes layout params and the following addView does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kf_chat_row_image_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowImageRxBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // The ids are checked in a fixed order, so with both chat_content_iv and chatting_time_tv
    // absent, only chat_content_iv, the second lookup, is reported.
    missingId: {
      id = R.id.chart_from_container;
      RelativeLayout chartFromContainer = rootView.findViewById(id);
      if (chartFromContainer == null) {
        break missingId;
      }

      id = R.id.chat_content_iv;
      ImageView chatContentIv = rootView.findViewById(id);
      if (chatContentIv == null) {
        break missingId;
      }

      id = R.id.chat_from_layout_img;
      FrameLayout chatFromLayoutImg = rootView.findViewById(id);
      if (chatFromLayoutImg == null) {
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

      // Reached only when all seven lookups found a view; a root that is not a RelativeLayout
      // fails on the cast.
      return new KfChatRowImageRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatContentIv, chatFromLayoutImg, chatfromTvName, chattingAvatarIv, chattingTimeTv,
          chattingWithdrawTv);
    }
    // Turns the leftover id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
