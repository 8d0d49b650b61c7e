/*
 * Gives typed references to the views of the kf_chat_row_voice_tx layout, so callers don't have to
 * look them up again. inflate builds the layout, optionally attaches it, and passes the new root
 * to bind. bind looks up ten required views by ID and throws if any is absent. The private
 * constructor is reached only from bind, so a binding exists only after every lookup has
 * succeeded.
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
import com.alvito.lib.qmkefu.view.VoiceAnimImageView;

public final class KfChatRowVoiceTxBinding implements ViewBinding {
  /**
   * Root of the bound layout and the view that getRoot returns; each public field below was found
   * inside it by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartToContainer;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final TextView chattingContentItv;

  @NonNull
  public final ImageView chattingStateIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final VoiceAnimImageView chattingVoiceAnim;

  @NonNull
  public final TextView chattingVoicePlayAnimTv;

  @NonNull
  public final TextView chattingVoiceSecondTv;

  @NonNull
  public final FrameLayout chattoContentLayout;

  @NonNull
  public final ProgressBar uploadingPb;

  private KfChatRowVoiceTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartToContainer, @NonNull ImageView chattingAvatarIv,
      @NonNull TextView chattingContentItv, @NonNull ImageView chattingStateIv,
      @NonNull TextView chattingTimeTv, @NonNull VoiceAnimImageView chattingVoiceAnim,
      @NonNull TextView chattingVoicePlayAnimTv, @NonNull TextView chattingVoiceSecondTv,
      @NonNull FrameLayout chattoContentLayout, @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartToContainer = chartToContainer;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingContentItv = chattingContentItv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingVoiceAnim = chattingVoiceAnim;
    this.chattingVoicePlayAnimTv = chattingVoicePlayAnimTv;
    this.chattingVoiceSecondTv = chattingVoiceSecondTv;
    this.chattoContentLayout = chattoContentLayout;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowVoiceTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowVoiceTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds the parent's LayoutParams from the
    // root's layout_ attributes. It also makes inflate return the new root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.kf_chat_row_voice_tx, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowVoiceTxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the ID last tried, so a break names the
      // first missing view. For example, if chatting_time_tv is absent, the first four lookups
      // succeed, id is left at R.id.chatting_time_tv, and the last five are never tried.
      id = R.id.chart_to_container;
      RelativeLayout chartToContainer = rootView.findViewById(id);
      if (chartToContainer == null) {
        break missingId;
      }

      id = R.id.chatting_avatar_iv;
      ImageView chattingAvatarIv = rootView.findViewById(id);
      if (chattingAvatarIv == null) {
        break missingId;
      }

      id = R.id.chatting_content_itv;
      TextView chattingContentItv = rootView.findViewById(id);
      if (chattingContentItv == null) {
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

      id = R.id.chatting_voice_anim;
      VoiceAnimImageView chattingVoiceAnim = rootView.findViewById(id);
      if (chattingVoiceAnim == null) {
        break missingId;
      }

      id = R.id.chatting_voice_play_anim_tv;
      TextView chattingVoicePlayAnimTv = rootView.findViewById(id);
      if (chattingVoicePlayAnimTv == null) {
        break missingId;
      }

      id = R.id.chatting_voice_second_tv;
      TextView chattingVoiceSecondTv = rootView.findViewById(id);
      if (chattingVoiceSecondTv == null) {
        break missingId;
      }

      id = R.id.chatto_content_layout;
      FrameLayout chattoContentLayout = rootView.findViewById(id);
      if (chattoContentLayout == null) {
        break missingId;
      }

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child is present.
      return new KfChatRowVoiceTxBinding((RelativeLayout) rootView, chartToContainer,
          chattingAvatarIv, chattingContentItv, chattingStateIv, chattingTimeTv, chattingVoiceAnim,
          chattingVoicePlayAnimTv, chattingVoiceSecondTv, chattoContentLayout, uploadingPb);
    }
    // getResourceName gives the full package:type/entry form, so the message names the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
