/*
 * Wraps the main_card_comment_flow_adapter layout, whose root must be a RoundLinearLayout, and
 * exposes its two TextViews as final fields. inflate creates the tree and may attach it, then
 * calls bind, which resolves tv_comment and then tv_count and throws on the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainCardCommentFlowAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; only bind creates instances, once both lookups have succeeded.
   */
  private MainCardCommentFlowAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvComment, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardCommentFlowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardCommentFlowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done separately below.
    View root = inflater.inflate(R.layout.main_card_comment_flow_adapter, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardCommentFlowAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws if the root is not a RoundLinearLayout.
      return new MainCardCommentFlowAdapterBinding((RoundLinearLayout) rootView, tvComment,
          tvCount);
    }
    // With both views missing, the message names tv_comment, because it is checked before
    // tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
