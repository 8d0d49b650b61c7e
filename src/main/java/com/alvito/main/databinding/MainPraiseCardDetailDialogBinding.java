/*
 * Gives typed access to the views of the main_praise_card_detail_dialog layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind fetches eleven required
 * descendants by id in a fixed order and throws a NullPointerException naming the first one that
 * is absent. Once every lookup succeeds, the private constructor stores the references in final
 * fields, and getRoot hands back the root LinearLayout for a dialog or parent to show. Nothing is
 * reassigned after construction.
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

/**
 * 称赞卡详情诶
 */
public final class MainPraiseCardDetailDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RoundImageView ivHeader;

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
  public final RoundRelativeLayout whiteLayout;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private MainPraiseCardDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull ImageView ivBackground, @NonNull RoundImageView ivHeader,
      @NonNull LinearLayout llSenderContainer, @NonNull TextView receiveName,
      @NonNull TextView sendName, @NonNull TextView sendNum, @NonNull TextView sendTime,
      @NonNull TextView tvContext, @NonNull TextView tvHeaderWord,
      @NonNull RoundRelativeLayout whiteLayout) {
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
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPraiseCardDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so whatever
    // container it is later added to gives it default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPraiseCardDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams suited to it.
    // Attach is always false here, because inflating with attach true would return the parent
    // rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.main_praise_card_detail_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPraiseCardDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below. The block itself ends in a
    // return, so the throw runs only after a break. Example: close_bt is found but iv_background
    // is missing, so the break happens with id equal to R.id.iv_background and the message names
    // that resource.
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
      RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.white_layout;
      RoundRelativeLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new MainPraiseCardDetailDialogBinding((LinearLayout) rootView, closeBt, ivBackground,
          ivHeader, llSenderContainer, receiveName, sendName, sendNum, sendTime, tvContext,
          tvHeaderWord, whiteLayout);
    }
    // Only the first absent view in lookup order is named, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
