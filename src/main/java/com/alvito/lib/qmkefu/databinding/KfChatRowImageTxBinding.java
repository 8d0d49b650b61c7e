/*
 * Binds the kf_chat_row_image_tx layout to typed view references. inflate builds the view tree
 * from the layout resource, and bind looks up eight child views by id and passes them with the
 * root to the private constructor. An instance exists only once every lookup has succeeded, so
 * each public field can be used without a null check. The first id that cannot be found stops
 * binding with a NullPointerException that names that id's resource.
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
 * Holds the root and eight child views of one inflated row. All fields are final and are set only
 * through bind, so a binding never changes which views it points to.
 */
public final class KfChatRowImageTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartToContainer;

  @NonNull
  public final ImageView chatContentIv;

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
  public final ProgressBar uploadingPb;

  /**
   * Only bind calls this, and only after every argument has passed its null check. It just stores
   * the references.
   */
  private KfChatRowImageTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartToContainer, @NonNull ImageView chatContentIv,
      @NonNull FrameLayout chatToLayoutImg, @NonNull ImageView chattingAvatarIv,
      @NonNull ImageView chattingStateIv, @NonNull TextView chattingTimeTv,
      @NonNull RelativeLayout chattoContentLayout, @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartToContainer = chartToContainer;
    this.chatContentIv = chatContentIv;
    this.chatToLayoutImg = chatToLayoutImg;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattoContentLayout = chattoContentLayout;
    this.uploadingPb = uploadingPb;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind casts the
   * root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowImageTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // unattached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowImageTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching here would make inflate return the parent instead of the row root, and bind would
    // then start its search from the wrong view.
    View root = inflater.inflate(R.layout.kf_chat_row_image_tx, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the views are already inside the parent when the fields
      // are filled.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated. rootView must be a RelativeLayout, or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static KfChatRowImageTxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so when a check breaks out, id still holds the view
    // that failed. Views are checked in a fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.chart_to_container;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice inside the row, whichever view that search reaches first is bound.
      RelativeLayout chartToContainer = rootView.findViewById(id);
      if (chartToContainer == null) {
        break missingId;
      }

      id = R.id.chat_content_iv;
      ImageView chatContentIv = rootView.findViewById(id);
      if (chatContentIv == null) {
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

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new KfChatRowImageTxBinding((RelativeLayout) rootView, chartToContainer,
          chatContentIv, chatToLayoutImg, chattingAvatarIv, chattingStateIv, chattingTimeTv,
          chattoContentLayout, uploadingPb);
    }
    // Example: if the layout lacks chat_content_iv, the first check passes, the second breaks out
    // with id set to that view's id, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
