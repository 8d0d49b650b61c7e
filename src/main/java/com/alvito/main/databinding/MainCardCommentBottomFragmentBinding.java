/*
 * Binds the main_card_comment_bottom_fragment layout, whose root must be a RoundRelativeLayout, to
 * seven typed child views. inflate creates the tree, optionally adds it to a parent, and then
 * calls bind on the root. bind resolves ids in declaration order and throws NullPointerException
 * with the resource name of the first missing view. Fields are final, so one instance stays tied
 * to one view tree.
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

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class MainCardCommentBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Resolved from the id rv, so the layout must contain a RecyclerView, or a subclass, under
   * exactly that id.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RoundTextView tvAction;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind calls it only after every lookup has returned a view, so no field is null.
   */
  private MainCardCommentBottomFragmentBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgEmpty, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull RoundTextView tvAction,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgEmpty = imgEmpty;
    this.ivCancel = ivCancel;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvAction = tvAction;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardCommentBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardCommentBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent only
    // contributes layout params when given.
    View root = inflater.inflate(R.layout.main_card_comment_bottom_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardCommentBottomFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      // The generic lookup casts on assignment, so a non-RecyclerView under rv throws
      // ClassCastException instead of reaching the missing-id path.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_action;
      RoundTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All seven children were found; the root cast still throws if the root is not a
      // RoundRelativeLayout.
      return new MainCardCommentBottomFragmentBinding((RoundRelativeLayout) rootView, emptyLayout,
          imgEmpty, ivCancel, rlTop, rv, tvAction, tvEmpty);
    }
    // If empty_layout and tv_empty were both missing, only empty_layout is reported, because the
    // block is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
