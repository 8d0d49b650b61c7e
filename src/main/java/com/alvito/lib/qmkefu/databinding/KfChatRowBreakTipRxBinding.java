/*
 * Wraps the kf_chat_row_break_tip_rx layout. inflate builds the tree and passes its root to bind,
 * which finds a container, an avatar image and three text views by ID and keeps them in final
 * fields. None of these fields is the root itself; the root is held only in rootView and cast when
 * the instance is built. A missing ID makes bind throw with that ID's name.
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

public final class KfChatRowBreakTipRxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID as a descendant, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final TextView chatContentTv;

  @NonNull
  public final TextView chatfromTvName;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final TextView chattingTimeTv;

  private KfChatRowBreakTipRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatContentTv,
      @NonNull TextView chatfromTvName, @NonNull ImageView chattingAvatarIv,
      @NonNull TextView chattingTimeTv) {
    // Set once; a binding always refers to the views found by bind and never looks them up again.
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatContentTv = chatContentTv;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowBreakTipRxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowBreakTipRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the row's root. When a parent is given, it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.kf_chat_row_break_tip_rx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowBreakTipRxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in the order written and id is set before each lookup, so the error names
    // the first absent view. If both chat_content_tv and chatting_time_tv are missing,
    // chat_content_tv is reported.
    missingId: {
      id = R.id.chart_from_container;
      RelativeLayout chartFromContainer = rootView.findViewById(id);
      if (chartFromContainer == null) {
        break missingId;
      }

      id = R.id.chat_content_tv;
      TextView chatContentTv = rootView.findViewById(id);
      if (chatContentTv == null) {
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

      // The root is cast only here, after all five lookups. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-ID error.
      return new KfChatRowBreakTipRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatContentTv, chatfromTvName, chattingAvatarIv, chattingTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked; callers of inflate and bind see it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
