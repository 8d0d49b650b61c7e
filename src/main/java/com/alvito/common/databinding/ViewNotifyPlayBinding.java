/*
 * Binds a RelativeLayout-rooted layout with three ImageViews and two TextViews, resolved in bind
 * by id in a fixed order. Its fields and lookup order match ViewNotifyDarkPlayBinding, and it
 * differs only in inflating view_notify_play. Compared with ViewNotifyPlayBigBinding it lacks
 * controlBar, imgNotifyClose and imgNotifyPre. A missing child ends bind with NullPointerException
 * naming that id; otherwise every field is set.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

public final class ViewNotifyPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotifyIcon;

  @NonNull
  public final ImageView imgNotifyNext;

  @NonNull
  public final ImageView imgNotifyPlayOrPause;

  @NonNull
  public final TextView txtNotifyMusicName;

  @NonNull
  public final TextView txtNotifyNickName;

  private ViewNotifyPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNotifyIcon,
      @NonNull ImageView imgNotifyNext, @NonNull ImageView imgNotifyPlayOrPause,
      @NonNull TextView txtNotifyMusicName, @NonNull TextView txtNotifyNickName) {
    this.rootView = rootView;
    this.imgNotifyIcon = imgNotifyIcon;
    this.imgNotifyNext = imgNotifyNext;
    this.imgNotifyPlayOrPause = imgNotifyPlayOrPause;
    this.txtNotifyMusicName = txtNotifyMusicName;
    this.txtNotifyNickName = txtNotifyNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; false keeps the return value the inflated
    // root that bind expects.
    View root = inflater.inflate(R.layout.view_notify_play, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Five lookups from img_notifyIcon to txt_notifyNickName. If img_notifyPlayOrPause and
      // txt_notifyNickName are both missing, only img_notifyPlayOrPause is named.
      id = R.id.img_notifyIcon;
      ImageView imgNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyIcon == null) {
        break missingId;
      }

      id = R.id.img_notifyNext;
      ImageView imgNotifyNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyNext == null) {
        break missingId;
      }

      id = R.id.img_notifyPlayOrPause;
      ImageView imgNotifyPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyPlayOrPause == null) {
        break missingId;
      }

      id = R.id.txt_notifyMusicName;
      TextView txtNotifyMusicName = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyMusicName == null) {
        break missingId;
      }

      id = R.id.txt_notifyNickName;
      TextView txtNotifyNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyNickName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, once all five children
      // are found.
      return new ViewNotifyPlayBinding((RelativeLayout) rootView, imgNotifyIcon, imgNotifyNext,
          imgNotifyPlayOrPause, txtNotifyMusicName, txtNotifyNickName);
    }
    // Example: with only txt_notifyNickName absent, id holds R.id.txt_notifyNickName from the last
    // step and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
