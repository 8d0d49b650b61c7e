/*
 * Binds the main_msg_adapter layout: a LinearLayout root with seven required children, among them
 * a title, content, time, image and a red marker with a count. inflate creates the view tree and
 * then calls bind. bind checks each id in alphabetical field order and either passes them all to
 * the private constructor or throws on the first missing one. The result is a fixed set of
 * references that callers read directly.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMsgAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named firstDiver in code. It is looked up by R.id.first_diver as a plain View.
   */
  @NonNull
  public final View firstDiver;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView msgImg;

  /**
   * Declared as a plain View, unlike msgRedNum, which must be a TextView.
   */
  @NonNull
  public final View msgRed;

  @NonNull
  public final TextView msgRedNum;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgTitle;

  private MainMsgAdapterBinding(@NonNull LinearLayout rootView, @NonNull View firstDiver,
      @NonNull TextView msgContent, @NonNull ImageView msgImg, @NonNull View msgRed,
      @NonNull TextView msgRedNum, @NonNull TextView msgTime, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.firstDiver = firstDiver;
    this.msgContent = msgContent;
    this.msgImg = msgImg;
    this.msgRed = msgRed;
    this.msgRedNum = msgRedNum;
    this.msgTime = msgTime;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMsgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMsgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the inflated layout root is what goes to
    // bind.
    View root = inflater.inflate(R.layout.main_msg_adapter, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMsgAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run first_diver, msg_content, msg_img, msg_red, msg_red_num, msg_time, msg_title. If
    // msg_img and msg_time were both missing, id would hold R.id.msg_img at the break, and
    // msg_time would never be checked.
    missingId: {
      id = R.id.first_diver;
      View firstDiver = ViewBindings.findChildViewById(rootView, id);
      if (firstDiver == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_img;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.msg_red;
      View msgRed = ViewBindings.findChildViewById(rootView, id);
      if (msgRed == null) {
        break missingId;
      }

      id = R.id.msg_red_num;
      TextView msgRedNum = ViewBindings.findChildViewById(rootView, id);
      if (msgRedNum == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainMsgAdapterBinding((LinearLayout) rootView, firstDiver, msgContent, msgImg,
          msgRed, msgRedNum, msgTime, msgTitle);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
