/*
 * Inflates the main_birthday_reminder_adapter layout, or wraps an existing view tree of it, and
 * holds typed references to its seven child views so callers avoid repeated lookups. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order and throws on the first
 * one it cannot find. The root must be an EasyRelativeLayout. An instance is immutable once built
 * and keeps no other state.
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
import com.github.easyview.EasyRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainBirthdayReminderAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckState;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvHeaderWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  /**
   * Private, so every instance comes from bind after each lookup has returned a view, and no field
   * is ever null.
   */
  private MainBirthdayReminderAdapterBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull ImageView ivCheckState, @NonNull ImageView ivCover,
      @NonNull RoundedImageView ivHeader, @NonNull TextView tvBirthday,
      @NonNull TextView tvHeaderWord, @NonNull TextView tvName, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.ivCheckState = ivCheckState;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.tvBirthday = tvBirthday;
    this.tvHeaderWord = tvHeaderWord;
    this.tvName = tvName;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBirthdayReminderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached;
    // the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBirthdayReminderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, because true would make inflate return the parent
    // instead of the layout root, and bind needs the root; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.main_birthday_reminder_adapter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBirthdayReminderAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_check_state;
      ImageView ivCheckState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckState == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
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

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an EasyRelativeLayout, even when all
      // seven children were found.
      return new MainBirthdayReminderAdapterBinding((EasyRelativeLayout) rootView, ivCheckState,
          ivCover, ivHeader, tvBirthday, tvHeaderWord, tvName, tvPost);
    }
    // Only the first id missing in lookup order is reported: if iv_cover and tv_post were both
    // absent, the message names iv_cover, because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
