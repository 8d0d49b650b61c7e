/*
 * Binds the kf_chat_row_logistics_rx layout to eighteen typed view references, one of which is a
 * RecyclerView. inflate produces the view tree and attaches it afterwards, and bind resolves each
 * id with findViewById in a fixed sequence before handing all of them to the private constructor.
 * Only a fully resolved set becomes an instance, so each public field can be used without a null
 * check. The first unresolved id ends binding with a NullPointerException whose message carries
 * that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * Fields are final and public, and all are set once by the private constructor, so the view
 * references cannot be reassigned after binding.
 */
public final class KfChatRowLogisticsRxBinding implements ViewBinding {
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
  public final LinearLayout llOrderContent;

  @NonNull
  public final RelativeLayout rlLogistics;

  @NonNull
  public final RelativeLayout rlProgressTop;

  /**
   * Bound like any other child. This class sets no adapter or layout manager on it, so the caller
   * must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvLogisticsRx;

  @NonNull
  public final TextView tvLogisticsProgressName;

  @NonNull
  public final TextView tvLogisticsProgressNum;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as plain View, as is viewTop, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewTop;

  /**
   * The argument order matches the lookup order in bind, and both must change together. Many
   * arguments share a type, such as the TextViews, so a mismatch would swap views without any
   * compile error.
   */
  private KfChatRowLogisticsRxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartFromContainer, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv, @NonNull TextView kfChatRichContent,
      @NonNull ImageView kfChatRichIv, @NonNull LinearLayout kfChatRichLin,
      @NonNull TextView kfChatRichTitle, @NonNull LinearLayout llOrderContent,
      @NonNull RelativeLayout rlLogistics, @NonNull RelativeLayout rlProgressTop,
      @NonNull RecyclerView rvLogisticsRx, @NonNull TextView tvLogisticsProgressName,
      @NonNull TextView tvLogisticsProgressNum, @NonNull TextView tvNoData,
      @NonNull View viewMiddle, @NonNull View viewTop) {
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
    this.llOrderContent = llOrderContent;
    this.rlLogistics = rlLogistics;
    this.rlProgressTop = rlProgressTop;
    this.rvLogisticsRx = rvLogisticsRx;
    this.tvLogisticsProgressName = tvLogisticsProgressName;
    this.tvLogisticsProgressNum = tvLogisticsProgressNum;
    this.tvNoData = tvNoData;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root cast in bind. Its type is RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static KfChatRowLogisticsRxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached row root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowLogisticsRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row's own root view and not the parent.
    // That is the view bind has to search from.
    View root = inflater.inflate(R.layout.kf_chat_row_logistics_rx, parent, false);
    if (attachToParent) {
      // Added by hand before bind, so a returned binding already belongs to the parent when
      // attachToParent is true.
      parent.addView(root);
    }
    // bind repeats all eighteen lookups. A row inflated here and one passed to bind directly go
    // through exactly the same checks.
    return bind(root);
  }

  @NonNull
  public static KfChatRowLogisticsRxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each of the eighteen steps sets id and then looks the view up. A failed check leaves the
    // loop of steps with id pointing at the missing view.
    missingId: {
      id = R.id.chart_from_container;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // With duplicate ids, the earlier view in that traversal is the one bound.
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

      id = R.id.ll_order_content;
      LinearLayout llOrderContent = rootView.findViewById(id);
      if (llOrderContent == null) {
        break missingId;
      }

      id = R.id.rl_logistics;
      RelativeLayout rlLogistics = rootView.findViewById(id);
      if (rlLogistics == null) {
        break missingId;
      }

      id = R.id.rl_progress_top;
      RelativeLayout rlProgressTop = rootView.findViewById(id);
      if (rlProgressTop == null) {
        break missingId;
      }

      // At bind time the RecyclerView has no adapter, so only the RecyclerView itself can match
      // this id, not any of its item views.
      id = R.id.rv_logistics_rx;
      RecyclerView rvLogisticsRx = rootView.findViewById(id);
      if (rvLogisticsRx == null) {
        break missingId;
      }

      id = R.id.tv_logistics_progress_name;
      TextView tvLogisticsProgressName = rootView.findViewById(id);
      if (tvLogisticsProgressName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_progress_num;
      TextView tvLogisticsProgressNum = rootView.findViewById(id);
      if (tvLogisticsProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = rootView.findViewById(id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all eighteen checks have passed. The RelativeLayout cast is the last
      // precondition and throws ClassCastException for any other root type.
      return new KfChatRowLogisticsRxBinding((RelativeLayout) rootView, chartFromContainer,
          chatfromTvName, chattingAvatarIv, chattingTimeTv, chattingWithdrawTv, kfChatRichContent,
          kfChatRichIv, kfChatRichLin, kfChatRichTitle, llOrderContent, rlLogistics, rlProgressTop,
          rvLogisticsRx, tvLogisticsProgressName, tvLogisticsProgressNum, tvNoData, viewMiddle,
          viewTop);
    }
    // Example: if every view is present except view_top, seventeen checks pass, the eighteenth
    // breaks out with id equal to view_top's id, and getResourceName supplies its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
