/*
 * Holds direct references to the views of one inflated task-content layout: an icon, a title, a
 * subtitle and a rounded text view. Both inflate overloads end in bind. bind looks up every child
 * by id and only then builds the instance, so no field can hold null. The root has to be a
 * RoundRelativeLayout, and getRoot returns it with that type.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class MainHomeListTaskContentBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivTaskContentIcon;

  @NonNull
  public final RoundTextView roundTvGoFinish;

  @NonNull
  public final TextView tvTaskContentSubTitle;

  @NonNull
  public final TextView tvTaskContentTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private MainHomeListTaskContentBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivTaskContentIcon, @NonNull RoundTextView roundTvGoFinish,
      @NonNull TextView tvTaskContentSubTitle, @NonNull TextView tvTaskContentTitle) {
    this.rootView = rootView;
    this.ivTaskContentIcon = ivTaskContentIcon;
    this.roundTvGoFinish = roundTvGoFinish;
    this.tvTaskContentSubTitle = tvTaskContentSubTitle;
    this.tvTaskContentTitle = tvTaskContentTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still gives the root that parent's layout
    // params. Attaching is done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_home_list_task_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListTaskContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_task_content_icon;
      // findChildViewById is generic, so the declared variable type is enforced by an implicit
      // cast. An id bound to a different view class fails with ClassCastException rather than
      // returning null.
      ImageView ivTaskContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskContentIcon == null) {
        break missingId;
      }

      id = R.id.round_tv_go_finish;
      RoundTextView roundTvGoFinish = ViewBindings.findChildViewById(rootView, id);
      if (roundTvGoFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_content_sub_title;
      TextView tvTaskContentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContentSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_content_title;
      TextView tvTaskContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContentTitle == null) {
        break missingId;
      }

      return new MainHomeListTaskContentBinding((RoundRelativeLayout) rootView, ivTaskContentIcon,
          roundTvGoFinish, tvTaskContentSubTitle, tvTaskContentTitle);
    }
    // The name comes back in package:type/entry form, so a missing title gives a message ending in
    // id/tv_task_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
