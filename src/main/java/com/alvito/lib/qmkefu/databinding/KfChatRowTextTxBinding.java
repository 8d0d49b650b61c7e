/*
 * Wraps the kf_chat_row_text_tx layout. The inflate overloads build its tree and pass the root to
 * bind, which looks up eight child ids in a fixed order and, only if all are found, stores them
 * with the root in final fields. A missing id ends bind with an exception naming that id, so a
 * returned binding never holds a null view.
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

public final class KfChatRowTextTxBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; a root of any other type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartToContainer;

  @NonNull
  public final TextView chatContentTv;

  @NonNull
  public final FrameLayout chatToTextLayout;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final ImageView chattingStateIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final RelativeLayout chattoContentLayout;

  @NonNull
  public final ProgressBar uploadingPb;

  private KfChatRowTextTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartToContainer, @NonNull TextView chatContentTv,
      @NonNull FrameLayout chatToTextLayout, @NonNull ImageView chattingAvatarIv,
      @NonNull ImageView chattingStateIv, @NonNull TextView chattingTimeTv,
      @NonNull RelativeLayout chattoContentLayout, @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartToContainer = chartToContainer;
    this.chatContentTv = chatContentTv;
    this.chatToTextLayout = chatToTextLayout;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattoContentLayout = chattoContentLayout;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowTextTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so LayoutInflater returns the layout's root, not the parent,
   * while parent can still supply the root's LayoutParams; if attachToParent is true, parent must
   * be non-null for the addView call.
   */
  @NonNull
  public static KfChatRowTextTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_chat_row_text_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every view present except chatting_state_iv, the first four lookups succeed and
   * the fifth breaks out with id equal to R.id.chatting_state_iv, so the message names that id.
   */
  @NonNull
  public static KfChatRowTextTxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart_to_container;
      RelativeLayout chartToContainer = rootView.findViewById(id);
      if (chartToContainer == null) {
        break missingId;
      }

      id = R.id.chat_content_tv;
      TextView chatContentTv = rootView.findViewById(id);
      if (chatContentTv == null) {
        break missingId;
      }

      id = R.id.chat_to_text_layout;
      FrameLayout chatToTextLayout = rootView.findViewById(id);
      if (chatToTextLayout == null) {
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

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // findViewById also searches the root itself, and the cast here is where a root that is not
      // a RelativeLayout is rejected.
      return new KfChatRowTextTxBinding((RelativeLayout) rootView, chartToContainer, chatContentTv,
          chatToTextLayout, chattingAvatarIv, chattingStateIv, chattingTimeTv, chattoContentLayout,
          uploadingPb);
    }
    // Converts the recorded id to its package:type/entry name; an id these resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
