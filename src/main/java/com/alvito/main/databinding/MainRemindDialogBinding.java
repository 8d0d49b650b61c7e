/*
 * Gives typed access to the views of the main_remind_dialog layout, rooted in a LinearLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind checks seven
 * descendants in order and throws a NullPointerException naming the first one missing. When all
 * are present, the private constructor keeps them in final fields that never change afterward.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container, not a single widget; its children are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView ignore;

  @NonNull
  public final TextView remindConfirm;

  @NonNull
  public final TextView title;

  /**
   * Held as GifImageView from the pl.droidsonroids.gif package, so that class's own members are
   * available without a cast.
   */
  @NonNull
  public final GifImageView topImage;

  private MainRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkContainer, @NonNull TextView content, @NonNull TextView countDown,
      @NonNull TextView ignore, @NonNull TextView remindConfirm, @NonNull TextView title,
      @NonNull GifImageView topImage) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.content = content;
    this.countDown = countDown;
    this.ignore = ignore;
    this.remindConfirm = remindConfirm;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. With attachToParent true it must
    // be non-null, since addView below does the attaching and bind receives the new root.
    View root = inflater.inflate(R.layout.main_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRemindDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Checks run in the order check_container, content, count_down, ignore, remind_confirm, title,
    // top_image, and the first null breaks out of here. For example, a missing count_down stops
    // the checks there and the message names count_down.
    missingId: {
      id = R.id.check_container;
      LinearLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.ignore;
      TextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.remind_confirm;
      TextView remindConfirm = ViewBindings.findChildViewById(rootView, id);
      if (remindConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      GifImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new MainRemindDialogBinding((LinearLayout) rootView, checkContainer, content,
          countDown, ignore, remindConfirm, title, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
