/*
 * Inflates the kf_chat_row_card layout, or wraps a view already inflated from it, and keeps typed
 * references to seven views inside it plus the root. Both inflate overloads finish in bind. bind
 * finds every view by id before the private constructor runs, so an instance exists only when all
 * of them were found. Otherwise bind throws, naming the first id it could not find.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * 消息卡片布局
 */
public final class KfChatRowCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView kfChatCardContent;

  @NonNull
  public final ImageView kfChatCardIcon;

  @NonNull
  public final TextView kfChatCardName;

  @NonNull
  public final RelativeLayout kfChatCardRe;

  @NonNull
  public final TextView kfChatCardSend;

  @NonNull
  public final TextView kfChatCardTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the fields are
   * final and set once here.
   */
  private KfChatRowCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView chattingTimeTv,
      @NonNull TextView kfChatCardContent, @NonNull ImageView kfChatCardIcon,
      @NonNull TextView kfChatCardName, @NonNull RelativeLayout kfChatCardRe,
      @NonNull TextView kfChatCardSend, @NonNull TextView kfChatCardTitle) {
    this.rootView = rootView;
    this.chattingTimeTv = chattingTimeTv;
    this.kfChatCardContent = kfChatCardContent;
    this.kfChatCardIcon = kfChatCardIcon;
    this.kfChatCardName = kfChatCardName;
    this.kfChatCardRe = kfChatCardRe;
    this.kfChatCardSend = kfChatCardSend;
    this.kfChatCardTitle = kfChatCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with true would return parent
    // instead of the row, and bind would then cast and search the wrong view. parent still
    // supplies layout params for the root. The addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kf_chat_row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowCardBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null; with kf_chat_card_icon absent, for
    // example, id still holds R.id.kf_chat_card_icon when control leaves the block.
    missingId: {
      id = R.id.chatting_time_tv;
      TextView chattingTimeTv = rootView.findViewById(id);
      if (chattingTimeTv == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_content;
      TextView kfChatCardContent = rootView.findViewById(id);
      if (kfChatCardContent == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_icon;
      ImageView kfChatCardIcon = rootView.findViewById(id);
      if (kfChatCardIcon == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_name;
      TextView kfChatCardName = rootView.findViewById(id);
      if (kfChatCardName == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_re;
      RelativeLayout kfChatCardRe = rootView.findViewById(id);
      if (kfChatCardRe == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_send;
      TextView kfChatCardSend = rootView.findViewById(id);
      if (kfChatCardSend == null) {
        break missingId;
      }

      id = R.id.kf_chat_card_title;
      TextView kfChatCardTitle = rootView.findViewById(id);
      if (kfChatCardTitle == null) {
        break missingId;
      }

      return new KfChatRowCardBinding((RelativeLayout) rootView, chattingTimeTv, kfChatCardContent,
          kfChatCardIcon, kfChatCardName, kfChatCardRe, kfChatCardSend, kfChatCardTitle);
    }
    // getResourceName turns that int into a package:type/entry name, so in the example above the
    // message ends in id/kf_chat_card_icon rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
