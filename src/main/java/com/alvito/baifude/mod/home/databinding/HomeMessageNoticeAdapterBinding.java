/*
 * Exposes the views of the home_message_notice_adapter layout as typed final fields. inflate
 * creates the tree and passes its root to bind. bind looks up ten views under that root in the
 * order they are declared and builds the object only when all ten are found; otherwise it throws,
 * naming the first missing id. The fields are never reassigned, so one instance stays tied to the
 * tree it was bound from.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;
import com.github.easyview.EasyTextView;
import com.github.easyview.EasyView;

public final class HomeMessageNoticeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Typed as EasyView, so the view under iv_red_tag must be an EasyView or a subclass; any other
   * class makes bind fail with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final EasyView ivRedTag;

  @NonNull
  public final RelativeLayout rlImageContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EasyTextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any kind of view under view_driver satisfies the lookup; the same
   * holds for viewFirstDriver below.
   */
  @NonNull
  public final View viewDriver;

  @NonNull
  public final View viewFirstDriver;

  /**
   * Only bind calls this, after checking each of the ten references for null.
   */
  private HomeMessageNoticeAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMessage, @NonNull EasyView ivRedTag,
      @NonNull RelativeLayout rlImageContainer, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvContent, @NonNull EasyTextView tvCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewDriver, @NonNull View viewFirstDriver) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivRedTag = ivRedTag;
    this.rlImageContainer = rlImageContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDriver = viewDriver;
    this.viewFirstDriver = viewFirstDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageNoticeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageNoticeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when asked, and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.home_message_notice_adapter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageNoticeAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return to the error path with id still
    // holding the id that failed; for example, a missing tv_time leaves id equal to R.id.tv_time
    // once iv_message through tv_count have been found.
    missingId: {
      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_red_tag;
      EasyView ivRedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTag == null) {
        break missingId;
      }

      id = R.id.rl_image_container;
      RelativeLayout rlImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // findChildViewById is generic, so assigning its result to EasyTextView casts it; a view of
      // another class under tv_count throws ClassCastException here.
      EasyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      id = R.id.view_first_driver;
      View viewFirstDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstDriver == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all ten views were found.
      return new HomeMessageNoticeAdapterBinding((LinearLayout) rootView, ivMessage, ivRedTag,
          rlImageContainer, rlTitleContainer, tvContent, tvCount, tvTime, tvTitle, viewDriver,
          viewFirstDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
