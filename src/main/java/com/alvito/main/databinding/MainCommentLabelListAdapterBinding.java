/*
 * Binds main_comment_label_list_adapter, a list item with one plain View and one RoundTextView
 * under a RelativeLayout root. inflate builds the item, and bind looks up driver_view and then
 * tv_comment, returning an instance only when both exist. Otherwise it throws an exception naming
 * the first id that was not found.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainCommentLabelListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so whatever class the layout uses at this id is accepted without a cast
   * error.
   */
  @NonNull
  public final View driverView;

  @NonNull
  public final RoundTextView tvComment;

  private MainCommentLabelListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull View driverView, @NonNull RoundTextView tvComment) {
    this.rootView = rootView;
    this.driverView = driverView;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCommentLabelListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCommentLabelListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that root is the item view. When attachToParent is true, addView is
    // then called on parent, which must not be null.
    View root = inflater.inflate(R.layout.main_comment_label_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCommentLabelListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // driver_view is looked up first; if it and tv_comment are both missing, id still holds
    // R.id.driver_view at the break, and that is the name reported.
    missingId: {
      id = R.id.driver_view;
      View driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a RelativeLayout for the cast.
      return new MainCommentLabelListAdapterBinding((RelativeLayout) rootView, driverView,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
