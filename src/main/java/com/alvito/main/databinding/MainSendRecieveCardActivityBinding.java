/*
 * Binds the views of main_send_recieve_card_activity to typed fields. inflate builds the layout
 * and passes its root to bind, which finds fourteen required children by id before calling the
 * private constructor. bind either returns a binding whose fields are all non-null, or throws
 * naming the first child it could not find. It needs a RelativeLayout root because it casts the
 * root when constructing.
 */
package com.alvito.main.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundImageView;

public final class MainSendRecieveCardActivityBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it has no id lookup of its own and comes from
   * casting bind's argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentActionContainer;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final RoundImageView ivCard;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout likeActionContainer;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvThumb;

  @NonNull
  public final LinearLayout thumberContainer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvThumbCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances are made only by bind once all fourteen children exist; values are
   * stored without further checks.
   */
  private MainSendRecieveCardActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentActionContainer, @NonNull BaseHeadView headerView,
      @NonNull RoundImageView ivCard, @NonNull ImageView ivThumb,
      @NonNull RelativeLayout likeActionContainer, @NonNull RelativeLayout rlEmptyContainer,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvThumb,
      @NonNull LinearLayout thumberContainer, @NonNull TextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull TextView tvThumbCount, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentActionContainer = commentActionContainer;
    this.headerView = headerView;
    this.ivCard = ivCard;
    this.ivThumb = ivThumb;
    this.likeActionContainer = likeActionContainer;
    this.rlEmptyContainer = rlEmptyContainer;
    this.rvComment = rvComment;
    this.rvThumb = rvThumb;
    this.thumberContainer = thumberContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvThumbCount = tvThumbCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller is left to place the returned root.
   */
  @NonNull
  public static MainSendRecieveCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so a parent only supplies layout params and addView
   * does the attaching. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static MainSendRecieveCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_send_recieve_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the id being searched for, so the break leaves id naming the
   * missing child. Lookups stop at the first failure, so a layout missing several views reports
   * only the earliest in this order.
   */
  @NonNull
  public static MainSendRecieveCardActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // findChildViewById searches beneath the root's children, not the root itself. A view found
      // under the id but of another type fails with ClassCastException at the assignment, not
      // through the break.
      id = R.id.comment_action_container;
      RelativeLayout commentActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentActionContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_card;
      RoundImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.like_action_container;
      RelativeLayout likeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeActionContainer == null) {
        break missingId;
      }

      id = R.id.rl_empty_container;
      RelativeLayout rlEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_thumb;
      RecyclerView rvThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvThumb == null) {
        break missingId;
      }

      id = R.id.thumber_container;
      LinearLayout thumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_thumb_count;
      TextView tvThumbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a RelativeLayout fails
      // here only after all fourteen lookups succeed.
      return new MainSendRecieveCardActivityBinding((RelativeLayout) rootView,
          commentActionContainer, headerView, ivCard, ivThumb, likeActionContainer,
          rlEmptyContainer, rvComment, rvThumb, thumberContainer, tvCommentCount, tvContent,
          tvThumbCount, tvTime, tvUserName);
    }
    // Reached only by a break; the id of the failed lookup becomes a package:type/entry name such
    // as com.alvito.main:id/tv_time in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
