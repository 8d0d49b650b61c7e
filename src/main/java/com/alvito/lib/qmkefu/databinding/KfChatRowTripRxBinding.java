/*
 * Binds the kf_chat_row_trip_rx layout: either inflate overload builds the tree and hands its root
 * to bind. bind resolves five child ids in order and builds the binding only when none is missing;
 * otherwise it throws with the missing id's name. Fields are final and set once, so each keeps
 * referring to the view found at bind time.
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

public final class KfChatRowTripRxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private KfChatRowTripRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatContentTv,
      @NonNull TextView chatfromTvName, @NonNull ImageView chattingAvatarIv,
      @NonNull TextView chattingTimeTv) {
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
  public static KfChatRowTripRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching keeps the returned view the layout's own root for bind, and the
   * parent, if any, only shapes its LayoutParams. When attachToParent asks for addView, parent
   * must be non-null.
   */
  @NonNull
  public static KfChatRowTripRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_chat_row_trip_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if chatfrom_tv_name is missing, chart_from_container and chat_content_tv are found,
   * the third lookup breaks out, and the exception message reports chatfrom_tv_name.
   */
  @NonNull
  public static KfChatRowTripRxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      return new KfChatRowTripRxBinding((RelativeLayout) rootView, chartFromContainer, chatContentTv,
          chatfromTvName, chattingAvatarIv, chattingTimeTv);
    }
    // Runs only after a break; getResourceName itself throws Resources.NotFoundException for an id
    // these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
