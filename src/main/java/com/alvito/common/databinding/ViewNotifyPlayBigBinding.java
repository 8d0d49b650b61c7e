/*
 * Binds a RelativeLayout-rooted layout holding a RelativeLayout named controlBar, five ImageViews
 * and two TextViews. It mirrors ViewNotifyDarkPlayBigBinding field for field, with the same lookup
 * order and failure path, and differs only in inflating view_notify_play_big. Both inflate
 * overloads end in bind, which resolves the eight children by id. On the first absent child it
 * throws NullPointerException naming that id. Every field is final and set once, so a returned
 * binding never holds an unresolved view.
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

public final class ViewNotifyPlayBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout, so the view under control_bar must be that class or a subclass. In bind
   * the generic lookup result is cast on assignment, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final ImageView imgNotifyClose;

  @NonNull
  public final ImageView imgNotifyIcon;

  @NonNull
  public final ImageView imgNotifyNext;

  @NonNull
  public final ImageView imgNotifyPlayOrPause;

  @NonNull
  public final ImageView imgNotifyPre;

  @NonNull
  public final TextView txtNotifyMusicName;

  @NonNull
  public final TextView txtNotifyNickName;

  private ViewNotifyPlayBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlBar, @NonNull ImageView imgNotifyClose,
      @NonNull ImageView imgNotifyIcon, @NonNull ImageView imgNotifyNext,
      @NonNull ImageView imgNotifyPlayOrPause, @NonNull ImageView imgNotifyPre,
      @NonNull TextView txtNotifyMusicName, @NonNull TextView txtNotifyNickName) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.imgNotifyClose = imgNotifyClose;
    this.imgNotifyIcon = imgNotifyIcon;
    this.imgNotifyNext = imgNotifyNext;
    this.imgNotifyPlayOrPause = imgNotifyPlayOrPause;
    this.imgNotifyPre = imgNotifyPre;
    this.txtNotifyMusicName = txtNotifyMusicName;
    this.txtNotifyNickName = txtNotifyNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyPlayBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyPlayBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters only; false makes inflate return the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.view_notify_play_big, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyPlayBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order control_bar, img_notifyClose, img_notifyIcon, img_notifyNext,
      // img_notifyPlayOrPause, img_notifyPre, txt_notifyMusicName, txt_notifyNickName. Only the
      // first missing one is reported.
      id = R.id.control_bar;
      RelativeLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.img_notifyClose;
      ImageView imgNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyClose == null) {
        break missingId;
      }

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

      id = R.id.img_notifyPre;
      ImageView imgNotifyPre = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyPre == null) {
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

      // The cast of the root comes only after all eight lookups pass; a non-RelativeLayout root
      // fails here with ClassCastException.
      return new ViewNotifyPlayBigBinding((RelativeLayout) rootView, controlBar, imgNotifyClose,
          imgNotifyIcon, imgNotifyNext, imgNotifyPlayOrPause, imgNotifyPre, txtNotifyMusicName,
          txtNotifyNickName);
    }
    // Example: if everything up to img_notifyPre is found but txt_notifyMusicName is not, id holds
    // R.id.txt_notifyMusicName and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
