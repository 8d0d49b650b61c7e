/*
 * Binds the kf_chat_row_rich_rx layout, exposing its ten required child views as final typed
 * fields. inflate creates the tree and forwards the root to bind. bind finds each child by id,
 * stops with an exception at the first absent one, and otherwise passes all of them to the private
 * constructor. Because no other path creates an instance, a binding object always holds a complete
 * set of views.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfChatRowRichRxBinding implements ViewBinding {
  /**
   * The root given to bind, stored as RelativeLayout and exposed only through getRoot.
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
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  @NonNull
  public final TextView kfChatRichContent;

  @NonNull
  public final ImageView kfChatRichIv;

  @NonNull
  public final LinearLayout kfChatRichLin;

  @NonNull
  public final TextView kfChatRichTitle;

  @NonNull
  public final LinearLayout kfChatRichTvLin;

  /**
   * Only bind reaches this, after all ten lookups succeeded.
   */
  private KfChatRowRichRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv, @NonNull TextView kfChatRichContent,
      @NonNull ImageView kfChatRichIv, @NonNull LinearLayout kfChatRichLin,
      @NonNull TextView kfChatRichTitle, @NonNull LinearLayout kfChatRichTvLin) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.kfChatRichContent = kfChatRichContent;
    this.kfChatRichIv = kfChatRichIv;
    this.kfChatRichLin = kfChatRichLin;
    this.kfChatRichTitle = kfChatRichTitle;
    this.kfChatRichTvLin = kfChatRichTvLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout parameters are not
   * applied.
   */
  @NonNull
  public static KfChatRowRichRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowRichRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent happens once, below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.kf_chat_row_rich_rx, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowRichRxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // On the first null lookup control leaves this block with id unchanged. If kf_chat_rich_title
    // were missing, eight views would be found first, then id would equal R.id.kf_chat_rich_title
    // when the throw below runs.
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

      id = R.id.kf_chat_rich_content;
      TextView kfChatRichContent = rootView.findViewById(id);
      if (kfChatRichContent == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_iv;
      ImageView kfChatRichIv = rootView.findViewById(id);
      if (kfChatRichIv == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_lin;
      LinearLayout kfChatRichLin = rootView.findViewById(id);
      if (kfChatRichLin == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_title;
      TextView kfChatRichTitle = rootView.findViewById(id);
      if (kfChatRichTitle == null) {
        break missingId;
      }

      id = R.id.kf_chat_rich_tv_lin;
      LinearLayout kfChatRichTvLin = rootView.findViewById(id);
      if (kfChatRichTvLin == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // a ClassCastException here.
      return new KfChatRowRichRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingTimeTv, chattingWithdrawTv, kfChatRichContent,
          kfChatRichIv, kfChatRichLin, kfChatRichTitle, kfChatRichTvLin);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
