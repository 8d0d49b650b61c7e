/*
 * Binds main_personal_praise_card_adapter to typed fields: a LinearLayout root, one field that is
 * that same root, and eleven children found by id. bind checks the children in field order and
 * calls the private constructor only after all are found. A missing id ends binding with a
 * NullPointerException naming it. Unlike the other fields, itemContainer is not searched for: it
 * is the root view itself, so getRoot() and itemContainer return the same object.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundImageView;

public final class MainPersonalPraiseCardAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  /**
   * Same view as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RoundImageView ivCard;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThumbCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, passing the root twice, as rootView and as itemContainer.
   */
  private MainPersonalPraiseCardAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull LinearLayout itemContainer,
      @NonNull RoundImageView ivCard, @NonNull ImageView ivComment, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llThumb,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvThumbCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.itemContainer = itemContainer;
    this.ivCard = ivCard;
    this.ivComment = ivComment;
    this.ivThumb = ivThumb;
    this.llComment = llComment;
    this.llThumb = llThumb;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvThumbCount = tvThumbCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPersonalPraiseCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPersonalPraiseCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but does not attach, so bind always sees this
    // layout's LinearLayout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_personal_praise_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPersonalPraiseCardAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.header_view;
      // findChildViewById looks only below rootView, so the root's own id could never be found
      // this way.
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // itemContainer is the root itself, which the child search would not reach. The cast throws
      // ClassCastException when the root is not a LinearLayout. id is left unchanged here and
      // still holds R.id.header_view until the next lookup assigns R.id.iv_card.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_card;
      RoundImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_thumb;
      LinearLayout llThumb = ViewBindings.findChildViewById(rootView, id);
      if (llThumb == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only after all eleven lookups succeed; rootView and itemContainer are the same
      // object in this call.
      return new MainPersonalPraiseCardAdapterBinding((LinearLayout) rootView, headerView,
          itemContainer, ivCard, ivComment, ivThumb, llComment, llThumb, tvCommentCount,
          tvContent, tvName, tvThumbCount, tvTime);
    }
    // For example, if every view but ll_thumb is present, the five earlier lookups pass and the
    // message ends in :id/ll_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
