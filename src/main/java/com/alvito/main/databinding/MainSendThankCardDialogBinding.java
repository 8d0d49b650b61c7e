/*
 * Binds the views of main_send_thank_card_dialog to typed fields. inflate builds the layout and
 * passes its root to bind, which finds twelve required children by id and then calls the private
 * constructor. A returned binding therefore has every field non-null; otherwise bind throws naming
 * the first missing child. The root must be a LinearLayout, since bind casts it.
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
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class MainSendThankCardDialogBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, returned by getRoot; it is taken from bind's argument, not
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final EasyImageView ivHeader;

  @NonNull
  public final LinearLayout llSenderContainer;

  @NonNull
  public final TextView receiveName;

  @NonNull
  public final TextView sendName;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvHeaderWord;

  @NonNull
  public final EasyTextView tvSend;

  @NonNull
  public final EasyRelativeLayout whiteLayout;

  /**
   * Private, so only bind creates instances, after all twelve children are found; arguments are
   * stored unchecked.
   */
  private MainSendThankCardDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBt,
      @NonNull ImageView ivBackground, @NonNull EasyImageView ivHeader,
      @NonNull LinearLayout llSenderContainer, @NonNull TextView receiveName,
      @NonNull TextView sendName, @NonNull TextView sendNum, @NonNull TextView sendTime,
      @NonNull TextView tvContext, @NonNull TextView tvHeaderWord, @NonNull EasyTextView tvSend,
      @NonNull EasyRelativeLayout whiteLayout) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.llSenderContainer = llSenderContainer;
    this.receiveName = receiveName;
    this.sendName = sendName;
    this.sendNum = sendNum;
    this.sendTime = sendTime;
    this.tvContext = tvContext;
    this.tvHeaderWord = tvHeaderWord;
    this.tvSend = tvSend;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching; the caller places the returned root itself.
   */
  @NonNull
  public static MainSendThankCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so a parent only lends layout params and addView does any
   * attaching; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MainSendThankCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_send_thank_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when one returns null the break leaves id naming that
   * child; only the first missing view in this order is reported.
   */
  @NonNull
  public static MainSendThankCardDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EasyImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_sender_container;
      LinearLayout llSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSenderContainer == null) {
        break missingId;
      }

      id = R.id.receive_name;
      TextView receiveName = ViewBindings.findChildViewById(rootView, id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.send_name;
      TextView sendName = ViewBindings.findChildViewById(rootView, id);
      if (sendName == null) {
        break missingId;
      }

      id = R.id.send_num;
      TextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.send_time;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      id = R.id.tv_send;
      EasyTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.white_layout;
      EasyRelativeLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root fails with ClassCastException after
      // all twelve lookups pass.
      return new MainSendThankCardDialogBinding((LinearLayout) rootView, closeBt, ivBackground,
          ivHeader, llSenderContainer, receiveName, sendName, sendNum, sendTime, tvContext,
          tvHeaderWord, tvSend, whiteLayout);
    }
    // Only reached via a break; getResourceName turns the failed id into a name such as
    // com.alvito.main:id/close_bt for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
