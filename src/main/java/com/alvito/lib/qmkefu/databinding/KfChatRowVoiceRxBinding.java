/*
 * Binds the kf_chat_row_voice_rx layout, including a VoiceAnimImageView child, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind looks up ten child ids in a
 * fixed order and gives up at the first that is absent, reporting it by name; otherwise it builds
 * the binding through the private constructor. A returned instance therefore holds no null view,
 * and its fields keep the references found at bind time.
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
import com.alvito.lib.qmkefu.view.VoiceAnimImageView;

public final class KfChatRowVoiceRxBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and the object getRoot returns on every call.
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
  public final TextView chattingContentItv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final ImageView chattingUnreadFlag;

  @NonNull
  public final VoiceAnimImageView chattingVoiceAnim;

  @NonNull
  public final TextView chattingVoicePlayAnimTv;

  @NonNull
  public final TextView chattingVoiceSecondTv;

  @NonNull
  public final FrameLayout chattoContentLayout;

  private KfChatRowVoiceRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingContentItv,
      @NonNull TextView chattingTimeTv, @NonNull ImageView chattingUnreadFlag,
      @NonNull VoiceAnimImageView chattingVoiceAnim, @NonNull TextView chattingVoicePlayAnimTv,
      @NonNull TextView chattingVoiceSecondTv, @NonNull FrameLayout chattoContentLayout) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingContentItv = chattingContentItv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingUnreadFlag = chattingUnreadFlag;
    this.chattingVoiceAnim = chattingVoiceAnim;
    this.chattingVoicePlayAnimTv = chattingVoicePlayAnimTv;
    this.chattingVoiceSecondTv = chattingVoiceSecondTv;
    this.chattoContentLayout = chattoContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowVoiceRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the layout's root, which bind needs, not the
   * parent; parent still provides the root's LayoutParams. attachToParent true requires a non-null
   * parent for addView.
   */
  @NonNull
  public static KfChatRowVoiceRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_chat_row_voice_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing the ten ids, fresh or already in place. Example: if
   * chatting_voice_anim is missing, six lookups pass and the seventh breaks out with id equal to
   * R.id.chatting_voice_anim, so the exception names it.
   */
  @NonNull
  public static KfChatRowVoiceRxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.chatting_content_itv;
      TextView chattingContentItv = rootView.findViewById(id);
      if (chattingContentItv == null) {
        break missingId;
      }

      id = R.id.chatting_time_tv;
      TextView chattingTimeTv = rootView.findViewById(id);
      if (chattingTimeTv == null) {
        break missingId;
      }

      id = R.id.chatting_unread_flag;
      ImageView chattingUnreadFlag = rootView.findViewById(id);
      if (chattingUnreadFlag == null) {
        break missingId;
      }

      id = R.id.chatting_voice_anim;
      // The result is cast to VoiceAnimImageView at this assignment, so a view of another class
      // under this id fails here with a ClassCastException rather than a null.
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

      // Reached only when all ten lookups returned a view; the cast of rootView is where a root
      // that is not a RelativeLayout is rejected.
      return new KfChatRowVoiceRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingContentItv, chattingTimeTv, chattingUnreadFlag,
          chattingVoiceAnim, chattingVoicePlayAnimTv, chattingVoiceSecondTv, chattoContentLayout);
    }
    // getResourceName supplies the package:type/entry name of the first missing id; if these
    // resources do not know that id, it throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
