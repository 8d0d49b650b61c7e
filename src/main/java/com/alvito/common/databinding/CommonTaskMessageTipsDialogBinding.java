/*
 * Binds a RelativeLayout-rooted layout with an arrow View and three TextViews: title, subtitle and
 * content. inflate routes through bind, which checks arrow, tv_content, tv_sub_title and tv_title
 * in that order. It throws NullPointerException naming the first missing id. rlTaskMessageTips is
 * never looked up; it is the root itself, so it and getRoot() return the same object.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

public final class CommonTaskMessageTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View arrow;

  /**
   * Holds the root view, not a child found by id, because bind casts rootView into this field.
   */
  @NonNull
  public final RelativeLayout rlTaskMessageTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CommonTaskMessageTipsDialogBinding(@NonNull RelativeLayout rootView, @NonNull View arrow,
      @NonNull RelativeLayout rlTaskMessageTips, @NonNull TextView tvContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rlTaskMessageTips = rlTaskMessageTips;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTaskMessageTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTaskMessageTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; false makes inflate return the
    // RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.common_task_message_tips_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTaskMessageTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // arrow is checked before the root cast below, so a root of the wrong type that also lacks
      // arrow reports arrow instead of throwing ClassCastException.
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, and a non-RelativeLayout root throws
      // ClassCastException here before tv_content is searched.
      RelativeLayout rlTaskMessageTips = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTaskMessageTipsDialogBinding((RelativeLayout) rootView, arrow,
          rlTaskMessageTips, tvContent, tvSubTitle, tvTitle);
    }
    // Example: with arrow and tv_content present but tv_sub_title absent, id holds
    // R.id.tv_sub_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
