/*
 * Wraps the main_blessing_op_dialog layout, with a LinearLayout root, and exposes its twelve child
 * views as final typed fields. Callers create an instance with inflate, which inflates and may
 * attach the tree, or pass an already inflated root to bind. bind walks the ids in declaration
 * order and throws NullPointerException naming the first one that is missing. No other state is
 * kept, and the fields never change after construction.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainBlessingOpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView ivBgBlessBottom;

  @NonNull
  public final ImageView ivBlessingSign;

  @NonNull
  public final LinearLayout lineNum;

  /**
   * Typed as ScrollView, so the view under scroll_bless_content must be a ScrollView or a
   * subclass, or the lookup cast fails.
   */
  @NonNull
  public final ScrollView scrollBlessContent;

  /**
   * EasyImageView comes from an external library; the view with top_image must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final EasyImageView topImage;

  @NonNull
  public final TextView tvAcceptBless;

  @NonNull
  public final TextView tvBlessCard;

  @NonNull
  public final TextView tvBlessContent;

  @NonNull
  public final TextView tvBlessCountString;

  @NonNull
  public final TextView tvBlessSignName;

  @NonNull
  public final TextView tvBlessTitle;

  /**
   * Private; bind is its only caller and passes only views it has already checked against null.
   */
  private MainBlessingOpDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBt,
      @NonNull ImageView ivBgBlessBottom, @NonNull ImageView ivBlessingSign,
      @NonNull LinearLayout lineNum, @NonNull ScrollView scrollBlessContent,
      @NonNull EasyImageView topImage, @NonNull TextView tvAcceptBless,
      @NonNull TextView tvBlessCard, @NonNull TextView tvBlessContent,
      @NonNull TextView tvBlessCountString, @NonNull TextView tvBlessSignName,
      @NonNull TextView tvBlessTitle) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.ivBgBlessBottom = ivBgBlessBottom;
    this.ivBlessingSign = ivBlessingSign;
    this.lineNum = lineNum;
    this.scrollBlessContent = scrollBlessContent;
    this.topImage = topImage;
    this.tvAcceptBless = tvAcceptBless;
    this.tvBlessCard = tvBlessCard;
    this.tvBlessContent = tvBlessContent;
    this.tvBlessCountString = tvBlessCountString;
    this.tvBlessSignName = tvBlessSignName;
    this.tvBlessTitle = tvBlessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBlessingOpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBlessingOpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which bind
    // needs; parent is still used for layout params when non-null.
    View root = inflater.inflate(R.layout.main_blessing_op_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBlessingOpDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_bt;
      // The generic lookup's result is cast on assignment; a view of an unexpected class here
      // throws ClassCastException rather than being reported as missing.
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.iv_bg_bless_bottom;
      ImageView ivBgBlessBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlessBottom == null) {
        break missingId;
      }

      id = R.id.iv_blessing_sign;
      ImageView ivBlessingSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBlessingSign == null) {
        break missingId;
      }

      id = R.id.lineNum;
      LinearLayout lineNum = ViewBindings.findChildViewById(rootView, id);
      if (lineNum == null) {
        break missingId;
      }

      id = R.id.scroll_bless_content;
      ScrollView scrollBlessContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollBlessContent == null) {
        break missingId;
      }

      id = R.id.top_image;
      EasyImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_accept_bless;
      TextView tvAcceptBless = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptBless == null) {
        break missingId;
      }

      id = R.id.tv_bless_card;
      TextView tvBlessCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessCard == null) {
        break missingId;
      }

      id = R.id.tv_bless_content;
      TextView tvBlessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessContent == null) {
        break missingId;
      }

      id = R.id.tv_bless_count_string;
      TextView tvBlessCountString = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessCountString == null) {
        break missingId;
      }

      id = R.id.tv_bless_signName;
      TextView tvBlessSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessSignName == null) {
        break missingId;
      }

      id = R.id.tv_bless_title;
      TextView tvBlessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlessTitle == null) {
        break missingId;
      }

      // All twelve views were found; the cast then requires the root itself to be a LinearLayout.
      return new MainBlessingOpDialogBinding((LinearLayout) rootView, closeBt, ivBgBlessBottom,
          ivBlessingSign, lineNum, scrollBlessContent, topImage, tvAcceptBless, tvBlessCard,
          tvBlessContent, tvBlessCountString, tvBlessSignName, tvBlessTitle);
    }
    // If both close_bt and tv_bless_title were absent, the exception names close_bt, because the
    // lookup order decides which id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
