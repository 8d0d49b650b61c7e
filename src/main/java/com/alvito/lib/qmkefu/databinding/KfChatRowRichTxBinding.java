/*
 * Binds the kf_chat_row_rich_tx layout, whose thirteen required children include a state icon and
 * an upload progress bar alongside the rich-content views. Each inflate overload inflates the
 * layout without attaching, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the children by id in declaration order, stopping at the first one that is absent, and
 * on success hands all of them to the private constructor. An instance therefore exists only when
 * every listed view was found, and its fields never change after that.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfChatRowRichTxBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to RelativeLayout; callers see it only through getRoot.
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
  public final ImageView chattingStateIv;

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
  public final TextView kfChatRichName;

  @NonNull
  public final TextView kfChatRichTitle;

  @NonNull
  public final LinearLayout kfChatRichTvLin;

  @NonNull
  public final ProgressBar uploadingPb;

  /**
   * Reached only from bind, which has already rejected any null view.
   */
  private KfChatRowRichTxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull ImageView chattingStateIv,
      @NonNull TextView chattingTimeTv, @NonNull TextView chattingWithdrawTv,
      @NonNull TextView kfChatRichContent, @NonNull ImageView kfChatRichIv,
      @NonNull LinearLayout kfChatRichLin, @NonNull TextView kfChatRichName,
      @NonNull TextView kfChatRichTitle, @NonNull LinearLayout kfChatRichTvLin,
      @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.chartFromContainer = chartFromContainer;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingStateIv = chattingStateIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.kfChatRichContent = kfChatRichContent;
    this.kfChatRichIv = kfChatRichIv;
    this.kfChatRichLin = kfChatRichLin;
    this.kfChatRichName = kfChatRichName;
    this.kfChatRichTitle = kfChatRichTitle;
    this.kfChatRichTvLin = kfChatRichTvLin;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static KfChatRowRichTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowRichTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes layout
    // parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.kf_chat_row_rich_tx, parent, false);
    // When this is true the parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowRichTxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Every null lookup breaks here with id naming the view that was not found. uploading_pb is
    // checked last, so if it alone were absent, twelve views would be found and then discarded
    // before id, now R.id.uploading_pb, is reported.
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

      id = R.id.kf_chat_rich_name;
      TextView kfChatRichName = rootView.findViewById(id);
      if (kfChatRichName == null) {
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

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast fails with a ClassCastException if
      // the root is not a RelativeLayout.
      return new KfChatRowRichTxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingStateIv, chattingTimeTv, chattingWithdrawTv,
          kfChatRichContent, kfChatRichIv, kfChatRichLin, kfChatRichName, kfChatRichTitle,
          kfChatRichTvLin, uploadingPb);
    }
    // getResourceName maps the failing id to its package:type/entry name, which is then appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
