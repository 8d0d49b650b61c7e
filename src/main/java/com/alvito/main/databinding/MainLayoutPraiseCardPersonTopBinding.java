/*
 * Binds a LinearLayout-rooted layout with ten required children: an EasyImageView, two
 * LinearLayouts, a RecyclerView, four TextViews and two EasyTextViews. Either inflate overload
 * builds the tree and hands its root to bind. bind resolves the ten children in the declared field
 * order and constructs the binding only after all are found. A missing child stops the lookup at
 * once and raises an exception naming its resource. The class sets no text, images or adapter; it
 * holds references only.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyTextView;

public final class MainLayoutPraiseCardPersonTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView ivHeader;

  @NonNull
  public final LinearLayout llTotalComment;

  @NonNull
  public final LinearLayout llTotalThumb;

  /**
   * Only the reference is bound; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvHeaderWord;

  @NonNull
  public final TextView tvName;

  /**
   * tvNewCommentCount and tvNewThumbCount are EasyTextViews, so the views under their IDs must be
   * of that type, not a plain TextView, for the assignments in bind to succeed.
   */
  @NonNull
  public final EasyTextView tvNewCommentCount;

  @NonNull
  public final EasyTextView tvNewThumbCount;

  @NonNull
  public final TextView tvThumbCount;

  /**
   * Private; its ten child parameters arrive from bind only after each lookup returned non-null,
   * so none of the eleven fields can be null.
   */
  private MainLayoutPraiseCardPersonTopBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView ivHeader, @NonNull LinearLayout llTotalComment,
      @NonNull LinearLayout llTotalThumb, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvCommentCount, @NonNull TextView tvHeaderWord, @NonNull TextView tvName,
      @NonNull EasyTextView tvNewCommentCount, @NonNull EasyTextView tvNewThumbCount,
      @NonNull TextView tvThumbCount) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.llTotalComment = llTotalComment;
    this.llTotalThumb = llTotalThumb;
    this.rvCategory = rvCategory;
    this.tvCommentCount = tvCommentCount;
    this.tvHeaderWord = tvHeaderWord;
    this.tvName = tvName;
    this.tvNewCommentCount = tvNewCommentCount;
    this.tvNewThumbCount = tvNewThumbCount;
    this.tvThumbCount = tvThumbCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutPraiseCardPersonTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPraiseCardPersonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes layout parameters, and addView runs when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_praise_card_person_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPraiseCardPersonTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_header;
      EasyImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_total_comment;
      LinearLayout llTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (llTotalComment == null) {
        break missingId;
      }

      id = R.id.ll_total_thumb;
      LinearLayout llTotalThumb = ViewBindings.findChildViewById(rootView, id);
      if (llTotalThumb == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_comment_count;
      EasyTextView tvNewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_new_thumb_count;
      EasyTextView tvNewThumbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewThumbCount == null) {
        break missingId;
      }

      id = R.id.tv_thumb_count;
      TextView tvThumbCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbCount == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type raises ClassCastException here,
      // after all ten children were found.
      return new MainLayoutPraiseCardPersonTopBinding((LinearLayout) rootView, ivHeader,
          llTotalComment, llTotalThumb, rvCategory, tvCommentCount, tvHeaderWord, tvName,
          tvNewCommentCount, tvNewThumbCount, tvThumbCount);
    }
    // id carries the last ID tried; with ivHeader through tvName found but tv_new_comment_count
    // absent, the message names tv_new_comment_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
