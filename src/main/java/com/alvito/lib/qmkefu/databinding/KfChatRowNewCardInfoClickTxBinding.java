/*
 * Binds the kf_chat_row_new_card_info_click_tx layout to seven typed child views. inflate creates
 * the view tree and attaches it only after inflation, then hands it to bind. bind looks each id up
 * in a fixed order and passes all of them with the root to the private constructor. A missing view
 * stops binding with a NullPointerException that carries the missing id's resource name, so no
 * half-filled binding is ever returned.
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

/**
 * Final public fields give direct access to the row's views, and every one is guaranteed non-null
 * by bind.
 */
public final class KfChatRowNewCardInfoClickTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final ImageView ivOrderImg;

  @NonNull
  public final LinearLayout llOrderMain;

  @NonNull
  public final LinearLayout llOtherTitle;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvSendOrder;

  /**
   * The parameter order must stay in step with bind. Four parameters are TextViews, so reordering
   * them in only one place would bind the wrong views without a compile error.
   */
  private KfChatRowNewCardInfoClickTxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chattingTimeTv, @NonNull ImageView ivOrderImg,
      @NonNull LinearLayout llOrderMain, @NonNull LinearLayout llOtherTitle,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderTitle, @NonNull TextView tvSendOrder) {
    this.rootView = rootView;
    this.chattingTimeTv = chattingTimeTv;
    this.ivOrderImg = ivOrderImg;
    this.llOrderMain = llOrderMain;
    this.llOtherTitle = llOtherTitle;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.tvSendOrder = tvSendOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowNewCardInfoClickTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowNewCardInfoClickTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the row root that bind expects, with the
    // parent used only for layout params.
    View root = inflater.inflate(R.layout.kf_chat_row_new_card_info_click_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to an instance, so both inflate overloads go through its checks.
    return bind(root);
  }

  @NonNull
  public static KfChatRowNewCardInfoClickTxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Seven lookups run in a fixed order. id always holds the view being checked, so the error
    // names the first missing one.
    missingId: {
      id = R.id.chatting_time_tv;
      // findViewById returns rootView itself or the first matching descendant, so with a duplicate
      // id the earlier view in that search is bound.
      TextView chattingTimeTv = rootView.findViewById(id);
      if (chattingTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_order_img;
      ImageView ivOrderImg = rootView.findViewById(id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.ll_order_main;
      LinearLayout llOrderMain = rootView.findViewById(id);
      if (llOrderMain == null) {
        break missingId;
      }

      id = R.id.ll_other_title;
      LinearLayout llOtherTitle = rootView.findViewById(id);
      if (llOtherTitle == null) {
        break missingId;
      }

      // The field tvOrder is bound from tv_order_ exactly as that id stands. A rename in the
      // layout must be mirrored here.
      id = R.id.tv_order_;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_order;
      TextView tvSendOrder = rootView.findViewById(id);
      if (tvSendOrder == null) {
        break missingId;
      }

      // Runs only when all seven views are found. A non-RelativeLayout root makes this cast throw
      // ClassCastException.
      return new KfChatRowNewCardInfoClickTxBinding((RelativeLayout) rootView, chattingTimeTv,
          ivOrderImg, llOrderMain, llOtherTitle, tvOrder, tvOrderTitle, tvSendOrder);
    }
    // Example: if ll_other_title is absent, three checks pass, the fourth breaks out with id set
    // to that view's id, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
