/*
 * Binds the kf_chat_row_file_rx layout: it inflates the layout or accepts a root already inflated
 * from it, then resolves twelve views of five widget types into public final fields. Control
 * always passes from inflate to bind to the private constructor. bind calls the constructor only
 * after every lookup has returned a view, so callers can use each field without a null check. The
 * binding holds no other state; callers read the fields and getRoot directly.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * 对方文件消息布局
 */
public final class KfChatRowFileRxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final ImageView chatContentIvDownload;

  @NonNull
  public final ProgressBar chatContentPbProgress;

  @NonNull
  public final TextView chatContentTvName;

  @NonNull
  public final TextView chatContentTvSize;

  @NonNull
  public final TextView chatContentTvStatus;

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

  @NonNull
  public final ImageView fileIcon;

  /**
   * Receives only views that bind has already found, so it does no checking of its own.
   */
  private KfChatRowFileRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull ImageView chatContentIvDownload,
      @NonNull ProgressBar chatContentPbProgress, @NonNull TextView chatContentTvName,
      @NonNull TextView chatContentTvSize, @NonNull TextView chatContentTvStatus,
      @NonNull FrameLayout chatFromLayoutImg, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv, @NonNull ImageView fileIcon) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatContentIvDownload = chatContentIvDownload;
    this.chatContentPbProgress = chatContentPbProgress;
    this.chatContentTvName = chatContentTvName;
    this.chatContentTvSize = chatContentTvSize;
    this.chatContentTvStatus = chatContentTvStatus;
    this.chatFromLayoutImg = chatFromLayoutImg;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.fileIcon = fileIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowFileRxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the root gets no layout
    // params from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowFileRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false on purpose, since true would make inflate
    // return parent rather than the row. parent is still used to build the root's layout params,
    // and the attaching happens just below. Calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.kf_chat_row_file_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowFileRxBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // The twelve lookups run in a fixed order and the first null wins. If both
    // chat_content_tv_size and file_icon were absent, only chat_content_tv_size would be reported,
    // because id is overwritten only by the lookups that are reached.
    missingId: {
      id = R.id.chart_from_container;
      RelativeLayout chartFromContainer = rootView.findViewById(id);
      if (chartFromContainer == null) {
        break missingId;
      }

      id = R.id.chat_content_iv_download;
      ImageView chatContentIvDownload = rootView.findViewById(id);
      if (chatContentIvDownload == null) {
        break missingId;
      }

      id = R.id.chat_content_pb_progress;
      ProgressBar chatContentPbProgress = rootView.findViewById(id);
      if (chatContentPbProgress == null) {
        break missingId;
      }

      id = R.id.chat_content_tv_name;
      TextView chatContentTvName = rootView.findViewById(id);
      if (chatContentTvName == null) {
        break missingId;
      }

      id = R.id.chat_content_tv_size;
      TextView chatContentTvSize = rootView.findViewById(id);
      if (chatContentTvSize == null) {
        break missingId;
      }

      id = R.id.chat_content_tv_status;
      TextView chatContentTvStatus = rootView.findViewById(id);
      if (chatContentTvStatus == null) {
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

      id = R.id.file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast means the layout's root element
      // must be a RelativeLayout, or a ClassCastException escapes instead of the missing-view
      // error.
      return new KfChatRowFileRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatContentIvDownload, chatContentPbProgress, chatContentTvName, chatContentTvSize,
          chatContentTvStatus, chatFromLayoutImg, chatfromTvName, chattingAvatarIv,
          chattingTimeTv, chattingWithdrawTv, fileIcon);
    }
    // Converts the id left by the failed lookup into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
