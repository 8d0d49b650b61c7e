/*
 * Wraps the view tree of the kf_chat_row_text_rx layout so callers reach its eighteen named
 * children through typed final fields instead of repeated lookups. The inflate overloads build the
 * tree and pass its root to bind, and bind can also be called directly on a tree that already
 * exists. bind resolves every child id in a fixed order and stops at the first one it cannot find.
 * Only when all are present does it hand them, with the root, to the private constructor.
 * Instances share no state, and each holds only the views it was given.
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
import com.alvito.lib.qmkefu.view.PointBottomView;

public final class KfChatRowTextRxBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a layout whose root is another type fails in
   * bind with a ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null by construction: bind throws rather than build a binding with
   * any child absent, so callers need no null checks on these views.
   */
  @NonNull
  public final LinearLayout chartContentLin;

  @NonNull
  public final RelativeLayout chartFromContainer;

  @NonNull
  public final ImageView chatIvRobotUseful;

  @NonNull
  public final ImageView chatIvRobotUseless;

  @NonNull
  public final LinearLayout chatLlRobotUseful;

  @NonNull
  public final LinearLayout chatLlRobotUseless;

  @NonNull
  public final RelativeLayout chatRlRobot;

  @NonNull
  public final RelativeLayout chatRlRobotResult;

  @NonNull
  public final TextView chatTvRobotResult;

  @NonNull
  public final TextView chatTvRobotUseful;

  @NonNull
  public final TextView chatTvRobotUseless;

  @NonNull
  public final TextView chatfromTvName;

  @NonNull
  public final ImageView chattingAvatarIv;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView chattingWithdrawTv;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final PointBottomView point;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow the lookup order in bind; the constructor only stores them and checks
   * nothing, relying on bind having already rejected every null.
   */
  private KfChatRowTextRxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chartContentLin, @NonNull RelativeLayout chartFromContainer,
      @NonNull ImageView chatIvRobotUseful, @NonNull ImageView chatIvRobotUseless,
      @NonNull LinearLayout chatLlRobotUseful, @NonNull LinearLayout chatLlRobotUseless,
      @NonNull RelativeLayout chatRlRobot, @NonNull RelativeLayout chatRlRobotResult,
      @NonNull TextView chatTvRobotResult, @NonNull TextView chatTvRobotUseful,
      @NonNull TextView chatTvRobotUseless, @NonNull TextView chatfromTvName,
      @NonNull ImageView chattingAvatarIv, @NonNull TextView chattingTimeTv,
      @NonNull TextView chattingWithdrawTv, @NonNull LinearLayout llFlow,
      @NonNull PointBottomView point, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chartContentLin = chartContentLin;
    this.chartFromContainer = chartFromContainer;
    this.chatIvRobotUseful = chatIvRobotUseful;
    this.chatIvRobotUseless = chatIvRobotUseless;
    this.chatLlRobotUseful = chatLlRobotUseful;
    this.chatLlRobotUseless = chatLlRobotUseless;
    this.chatRlRobot = chatRlRobot;
    this.chatRlRobotResult = chatRlRobotResult;
    this.chatTvRobotResult = chatTvRobotResult;
    this.chatTvRobotUseful = chatTvRobotUseful;
    this.chatTvRobotUseless = chatTvRobotUseless;
    this.chatfromTvName = chatfromTvName;
    this.chattingAvatarIv = chattingAvatarIv;
    this.chattingTimeTv = chattingTimeTv;
    this.chattingWithdrawTv = chattingWithdrawTv;
    this.llFlow = llFlow;
    this.point = point;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same root object on every call, so adding it to a parent must happen only once,
   * since a view can have only one parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the caller
   * is left to attach the returned root.
   */
  @NonNull
  public static KfChatRowTextRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater then returns the
   * layout's own root instead of the parent, and bind must receive that root; parent, when given,
   * still shapes the root's LayoutParams.
   */
  @NonNull
  public static KfChatRowTextRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_chat_row_text_rx, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree that holds all eighteen ids. Example: if chat_rl_robot is absent, the six
   * lookups before it pass and the seventh breaks out with id set to R.id.chat_rl_robot. The
   * thrown message then ends with that id's name in package:id/chat_rl_robot form.
   */
  @NonNull
  public static KfChatRowTextRxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return or by a break, so the code after it runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.chart_content_lin;
      LinearLayout chartContentLin = rootView.findViewById(id);
      if (chartContentLin == null) {
        break missingId;
      }

      id = R.id.chart_from_container;
      RelativeLayout chartFromContainer = rootView.findViewById(id);
      if (chartFromContainer == null) {
        break missingId;
      }

      id = R.id.chat_iv_robot_useful;
      ImageView chatIvRobotUseful = rootView.findViewById(id);
      if (chatIvRobotUseful == null) {
        break missingId;
      }

      id = R.id.chat_iv_robot_useless;
      ImageView chatIvRobotUseless = rootView.findViewById(id);
      if (chatIvRobotUseless == null) {
        break missingId;
      }

      id = R.id.chat_ll_robot_useful;
      LinearLayout chatLlRobotUseful = rootView.findViewById(id);
      if (chatLlRobotUseful == null) {
        break missingId;
      }

      id = R.id.chat_ll_robot_useless;
      LinearLayout chatLlRobotUseless = rootView.findViewById(id);
      if (chatLlRobotUseless == null) {
        break missingId;
      }

      id = R.id.chat_rl_robot;
      RelativeLayout chatRlRobot = rootView.findViewById(id);
      if (chatRlRobot == null) {
        break missingId;
      }

      id = R.id.chat_rl_robot_result;
      RelativeLayout chatRlRobotResult = rootView.findViewById(id);
      if (chatRlRobotResult == null) {
        break missingId;
      }

      id = R.id.chat_tv_robot_result;
      TextView chatTvRobotResult = rootView.findViewById(id);
      if (chatTvRobotResult == null) {
        break missingId;
      }

      id = R.id.chat_tv_robot_useful;
      TextView chatTvRobotUseful = rootView.findViewById(id);
      if (chatTvRobotUseful == null) {
        break missingId;
      }

      id = R.id.chat_tv_robot_useless;
      TextView chatTvRobotUseless = rootView.findViewById(id);
      if (chatTvRobotUseless == null) {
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

      id = R.id.ll_flow;
      LinearLayout llFlow = rootView.findViewById(id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.point;
      // Each findViewById result is cast to the declared type at its assignment, so an id that
      // belongs to a different view class in the layout fails here with a ClassCastException
      // rather than a null.
      PointBottomView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast of rootView here is where a root of the wrong type is rejected; findViewById also
      // matches the root itself, so an id placed on the root would satisfy its lookup too.
      return new KfChatRowTextRxBinding((RelativeLayout) rootView, chartContentLin,
          chartFromContainer, chatIvRobotUseful, chatIvRobotUseless, chatLlRobotUseful,
          chatLlRobotUseless, chatRlRobot, chatRlRobotResult, chatTvRobotResult, chatTvRobotUseful,
          chatTvRobotUseless, chatfromTvName, chattingAvatarIv, chattingTimeTv, chattingWithdrawTv,
          llFlow, point, recyclerView);
    }
    // getResourceName gives the full package:type/entry name for the recorded id; if these
    // resources do not know the id, it throws Resources.NotFoundException in place of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
