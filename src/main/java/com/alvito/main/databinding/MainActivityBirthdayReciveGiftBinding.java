/*
 * Gives typed access to the birthday gift-receiving screen: a RelativeLayout root plus nineteen
 * public view fields, one of them the root again, among them a toolbar, a scroll view, image views
 * and text fields. Both inflate overloads build the view tree and pass it to bind. bind looks each
 * child up by id in a fixed order and builds the binding only once all of them are found. The
 * fields are final and set once in the private constructor, so a built binding holds non-null
 * views taken from one tree.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.github.easyview.EasyTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public final class MainActivityBirthdayReciveGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GifImageView ivGift;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final BubbleLayout llAmtContainer;

  @NonNull
  public final LinearLayout llOtherContainer;

  @NonNull
  public final NestedScrollView nestContent;

  /**
   * This is the same object as the root, not a separate child, so bind casts it rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final TextView tvAmtNumber;

  @NonNull
  public final TextView tvAmtUnit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvHeaderWord;

  @NonNull
  public final TextView tvOtherSender;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final EasyTextView tvSend;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has returned non-null.
   */
  private MainActivityBirthdayReciveGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView ivBg, @NonNull GifImageView ivGift,
      @NonNull RoundedImageView ivHeader, @NonNull BubbleLayout llAmtContainer,
      @NonNull LinearLayout llOtherContainer, @NonNull NestedScrollView nestContent,
      @NonNull RelativeLayout rootContainer, @NonNull XTopToolBar toolbar,
      @NonNull TextView tvAmtNumber, @NonNull TextView tvAmtUnit, @NonNull TextView tvContent,
      @NonNull TextView tvGiftName, @NonNull TextView tvHeaderWord, @NonNull TextView tvOtherSender,
      @NonNull TextView tvReceiveName, @NonNull EasyTextView tvSend, @NonNull TextView tvSignName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivHeader = ivHeader;
    this.llAmtContainer = llAmtContainer;
    this.llOtherContainer = llOtherContainer;
    this.nestContent = nestContent;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.tvAmtNumber = tvAmtNumber;
    this.tvAmtUnit = tvAmtUnit;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.tvHeaderWord = tvHeaderWord;
    this.tvOtherSender = tvOtherSender;
    this.tvReceiveName = tvReceiveName;
    this.tvSend = tvSend;
    this.tvSignName = tvSignName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBirthdayReciveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBirthdayReciveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachToRoot stays false. Adding
    // the view is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_birthday_recive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBirthdayReciveGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that came
    // back null.
    int id;
    // In this labelled block, each null lookup breaks out to the error path below and skips the
    // constructor. A complete run returns from inside the block.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // with this id fails with a ClassCastException.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      GifImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_amt_container;
      BubbleLayout llAmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmtContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_container;
      LinearLayout llOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherContainer == null) {
        break missingId;
      }

      id = R.id.nest_content;
      NestedScrollView nestContent = ViewBindings.findChildViewById(rootView, id);
      if (nestContent == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, since the lookups only search below the
      // root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amt_number;
      TextView tvAmtNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtNumber == null) {
        break missingId;
      }

      id = R.id.tv_amt_unit;
      TextView tvAmtUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtUnit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      id = R.id.tv_other_sender;
      TextView tvOtherSender = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSender == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      EasyTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the private
      // rootView field.
      return new MainActivityBirthdayReciveGiftBinding((RelativeLayout) rootView, bottomContainer,
          ivBg, ivGift, ivHeader, llAmtContainer, llOtherContainer, nestContent, rootContainer,
          toolbar, tvAmtNumber, tvAmtUnit, tvContent, tvGiftName, tvHeaderWord, tvOtherSender,
          tvReceiveName, tvSend, tvSignName, tvTime);
    }
    // Only the first missing view is reported. If both tv_content and tv_time are absent, id still
    // holds tv_content's id when the break happens, so the message names tv_content by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
