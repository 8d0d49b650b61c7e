/*
 * Holds typed references to the views of the main_card_self_recieve_adapter layout, whose root
 * LinearLayout also serves as the item container. inflate builds the tree and passes the root to
 * bind. bind looks up twelve children by ID in a fixed order, from header_view to tv_time, and
 * takes the container straight from the root. It returns a binding with all thirteen public fields
 * set, or throws naming the first child it could not find.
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

import pl.droidsonroids.gif.GifImageView;

public final class MainCardSelfRecieveAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final GifImageView ivCard;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llThumb;

  @NonNull
  public final TextView tvAmount;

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
   * Private and reached only from bind once every lookup has returned a view, so no field is null;
   * all are final.
   */
  private MainCardSelfRecieveAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull LinearLayout itemContainer,
      @NonNull GifImageView ivCard, @NonNull ImageView ivComment, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llThumb, @NonNull TextView tvAmount,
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
    this.tvAmount = tvAmount;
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
  public static MainCardSelfRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardSelfRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only; attachToParent true triggers the
    // explicit addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.main_card_self_recieve_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardSelfRecieveAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // itemContainer is the root itself, not a looked-up child, so it is the same object as
      // rootView. This cast runs after the header_view check but before the rest, so a root that
      // is not a LinearLayout throws ClassCastException only once header_view has been found.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_card;
      // The lookup result must be a GifImageView; a view of another class under iv_card throws
      // ClassCastException here rather than breaking out.
      GifImageView ivCard = ViewBindings.findChildViewById(rootView, id);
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

      // Both ll_comment and ll_thumb must be LinearLayouts, while the matching iv_comment and
      // iv_thumb are ImageViews; each type is enforced at its own assignment.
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // tv_comment_count and tv_thumb_count are looked up separately from tv_content and tv_time,
      // and each absence is reported under its own ID.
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

      // rootView is cast again here; since the earlier cast already succeeded, this one cannot
      // fail.
      return new MainCardSelfRecieveAdapterBinding((LinearLayout) rootView, headerView,
          itemContainer, ivCard, ivComment, ivThumb, llComment, llThumb, tvAmount, tvCommentCount,
          tvContent, tvName, tvThumbCount, tvTime);
    }
    // id holds the last ID tried. If header_view exists but tv_amount and tv_time do not, the
    // message names tv_amount, and tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
