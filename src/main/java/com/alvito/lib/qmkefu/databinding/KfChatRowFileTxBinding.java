/*
 * Turns the kf_chat_row_file_tx layout into a typed holder of twelve views, two of them separate
 * ProgressBar instances found under different ids. Callers either inflate a fresh row, optionally
 * adding it to a parent, or pass an existing root to bind. Both ways meet in bind, which finds
 * every view before the constructor is called and throws on the first one it cannot find. After
 * that the object is read-only: every field is final and set once.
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
 * 自己发送的文件消息布局
 */
public final class KfChatRowFileTxBinding implements ViewBinding {
  /**
   * The row's outermost view, returned by getRoot; bind requires it to be a RelativeLayout and
   * stores it apart from the twelve views found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartToContainer;

  @NonNull
  public final ProgressBar chatContentPbProgress;

  @NonNull
  public final TextView chatContentTvName;

  @NonNull
  public final TextView chatContentTvSize;

  @NonNull
  public final TextView chatContentTvStatus;

  @NonNull
  public final FrameLayout chatToLayoutImg;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final ImageView chattingStateIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final RelativeLayout chattoContentLayout;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ProgressBar uploadingPb;

  /**
   * Private so that no binding can be built with a view missing; bind is its sole caller.
   */
  private KfChatRowFileTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartToContainer, @NonNull ProgressBar chatContentPbProgress,
      @NonNull TextView chatContentTvName, @NonNull TextView chatContentTvSize,
      @NonNull TextView chatContentTvStatus, @NonNull FrameLayout chatToLayoutImg,
      @NonNull ImageView chattingAvatarIv, @NonNull ImageView chattingStateIv,
      @NonNull TextView chattingTimeTv, @NonNull RelativeLayout chattoContentLayout,
      @NonNull ImageView fileIcon, @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartToContainer = chartToContainer;
    this.chatContentPbProgress = chatContentPbProgress;
    this.chatContentTvName = chatContentTvName;
    this.chatContentTvSize = chatContentTvSize;
    this.chatContentTvStatus = chatContentTvStatus;
    this.chatToLayoutImg = chatToLayoutImg;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattoContentLayout = chattoContentLayout;
    this.fileIcon = fileIcon;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowFileTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and bound, and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowFileTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the row's own root, which is what bind
    // expects; inflating with true would return parent. Here parent is only used to generate
    // layout params, and the addView afterwards attaches the row, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kf_chat_row_file_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowFileTxBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the view that failed.
    // For example, a layout lacking uploading_pb passes the first eleven lookups, leaves with id
    // set to R.id.uploading_pb, and the eleven views it found are dropped.
    missingId: {
      id = R.id.chart_to_container;
      RelativeLayout chartToContainer = rootView.findViewById(id);
      if (chartToContainer == null) {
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

      id = R.id.chat_to_layout_img;
      FrameLayout chatToLayoutImg = rootView.findViewById(id);
      if (chatToLayoutImg == null) {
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

      id = R.id.chatto_content_layout;
      RelativeLayout chattoContentLayout = rootView.findViewById(id);
      if (chattoContentLayout == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null; the RelativeLayout cast fails with
      // ClassCastException for a root of another type.
      return new KfChatRowFileTxBinding((RelativeLayout) rootView, chartToContainer,
          chatContentPbProgress, chatContentTvName, chatContentTvSize, chatContentTvStatus,
          chatToLayoutImg, chattingAvatarIv, chattingStateIv, chattingTimeTv, chattoContentLayout,
          fileIcon, uploadingPb);
    }
    // The message carries the resource name, not the raw int, so the failure above reads as the
    // fixed prefix followed by a name ending in id/uploading_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
