/*
 * Holds typed references to the views of the main_thank_card_dialog layout: a LinearLayout root
 * plus fifteen named children, among them text views, image views and nested layouts. Callers
 * either call inflate, which builds the view tree and passes it on to bind, or hand an already
 * inflated root straight to bind. bind looks up every child by id. It calls the private
 * constructor only when all fifteen lookups succeed, so every public field is non-null once an
 * instance exists. The object keeps no other state, and each field is final and set once.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class MainThankCardDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final LinearLayout llSenderContainer;

  @NonNull
  public final TextView otherSendCount;

  @NonNull
  public final TextView receiveName;

  @NonNull
  public final TextView seeAllBt;

  @NonNull
  public final TextView seeBt;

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
  public final RoundRelativeLayout whiteLayout;

  /**
   * Reached only from bind after every lookup has succeeded, and it stores the references without
   * checking them again.
   */
  private MainThankCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBt, @NonNull ImageView closeBt, @NonNull ImageView ivBackground,
      @NonNull RoundImageView ivHeader, @NonNull LinearLayout llSenderContainer,
      @NonNull TextView otherSendCount, @NonNull TextView receiveName, @NonNull TextView seeAllBt,
      @NonNull TextView seeBt, @NonNull TextView sendName, @NonNull TextView sendNum,
      @NonNull TextView sendTime, @NonNull TextView tvContext, @NonNull TextView tvHeaderWord,
      @NonNull RoundRelativeLayout whiteLayout) {
    this.rootView = rootView;
    this.bottomBt = bottomBt;
    this.closeBt = closeBt;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.llSenderContainer = llSenderContainer;
    this.otherSendCount = otherSendCount;
    this.receiveName = receiveName;
    this.seeAllBt = seeAllBt;
    this.seeBt = seeBt;
    this.sendName = sendName;
    this.sendNum = sendNum;
    this.sendTime = sendTime;
    this.tvContext = tvContext;
    this.tvHeaderWord = tvHeaderWord;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static MainThankCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainThankCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so parent is used only to build layout parameters
    // and attaching is done by hand below. A null parent is accepted for this step.
    View root = inflater.inflate(R.layout.main_thank_card_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every listed id. The root cast runs only
   * after all lookups succeed, so a missing id is reported before a wrong root type could raise a
   * ClassCastException.
   */
  @NonNull
  public static MainThankCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is
    // reassigned before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in the order written, so if both bottom_bt and close_bt are missing, only
    // bottom_bt is reported.
    missingId: {
      id = R.id.bottom_bt;
      // findChildViewById searches beneath rootView. The result is cast to the declared type at
      // assignment, so a view with the right id but another class fails here with a
      // ClassCastException.
      LinearLayout bottomBt = ViewBindings.findChildViewById(rootView, id);
      if (bottomBt == null) {
        break missingId;
      }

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
      RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_sender_container;
      LinearLayout llSenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSenderContainer == null) {
        break missingId;
      }

      id = R.id.other_send_count;
      TextView otherSendCount = ViewBindings.findChildViewById(rootView, id);
      if (otherSendCount == null) {
        break missingId;
      }

      id = R.id.receive_name;
      TextView receiveName = ViewBindings.findChildViewById(rootView, id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.see_all_bt;
      TextView seeAllBt = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBt == null) {
        break missingId;
      }

      id = R.id.see_bt;
      TextView seeBt = ViewBindings.findChildViewById(rootView, id);
      if (seeBt == null) {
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

      id = R.id.white_layout;
      RoundRelativeLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new MainThankCardDialogBinding((LinearLayout) rootView, bottomBt, closeBt,
          ivBackground, ivHeader, llSenderContainer, otherSendCount, receiveName, seeAllBt, seeBt,
          sendName, sendNum, sendTime, tvContext, tvHeaderWord, whiteLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception propagates out of bind and out of both inflate overloads, so a layout missing
    // any of these ids fails when the binding is created rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
