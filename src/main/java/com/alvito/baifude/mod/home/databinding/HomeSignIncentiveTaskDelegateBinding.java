/*
 * Gives typed access to the twelve views of the home_sign_incentive_task_delegate layout under an
 * EasyLinearLayout root. Apart from rlTop, tvTitle, tvSubTitle and ivArrow, the fields come in
 * sign and incentive pairs, each with an EasyRelativeLayout container, an image, a title and a
 * subtitle. inflate builds the view tree and passes its root to bind. bind fetches all twelve
 * views in declaration order and throws on the first missing one; otherwise it returns an instance
 * whose final fields point into that tree.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;

public final class HomeSignIncentiveTaskDelegateBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIncentive;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * EasyRelativeLayout, not a plain RelativeLayout like rlTop; the view under rl_incentive must be
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final EasyRelativeLayout rlIncentive;

  @NonNull
  public final EasyRelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvIncentiveSubTitle;

  @NonNull
  public final TextView tvIncentiveTitle;

  @NonNull
  public final TextView tvSignSubTitle;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all twelve references are known to be non-null; parameters are
   * positional, so the call there must keep this order.
   */
  private HomeSignIncentiveTaskDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIncentive,
      @NonNull AppCompatImageView ivSign, @NonNull EasyRelativeLayout rlIncentive,
      @NonNull EasyRelativeLayout rlSign, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvIncentiveSubTitle, @NonNull TextView tvIncentiveTitle,
      @NonNull TextView tvSignSubTitle, @NonNull TextView tvSignTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIncentive = ivIncentive;
    this.ivSign = ivSign;
    this.rlIncentive = rlIncentive;
    this.rlSign = rlSign;
    this.rlTop = rlTop;
    this.tvIncentiveSubTitle = tvIncentiveSubTitle;
    this.tvIncentiveTitle = tvIncentiveTitle;
    this.tvSignSubTitle = tvSignSubTitle;
    this.tvSignTitle = tvSignTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSignIncentiveTaskDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSignIncentiveTaskDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.home_sign_incentive_task_delegate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSignIncentiveTaskDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it identifies the missing view; for example,
    // if rl_sign is absent, the first four lookups succeed, id is R.id.rl_sign, and the remaining
    // seven are skipped.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_incentive;
      AppCompatImageView ivIncentive = ViewBindings.findChildViewById(rootView, id);
      if (ivIncentive == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.rl_incentive;
      EasyRelativeLayout rlIncentive = ViewBindings.findChildViewById(rootView, id);
      if (rlIncentive == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      EasyRelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_incentive_sub_title;
      TextView tvIncentiveSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_incentive_title;
      TextView tvIncentiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_sub_title;
      TextView tvSignSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // tv_sub_title and tv_title are R.id constants that the other bindings here also use; the
      // lookup is confined to rootView, so such shared ids do not clash across layouts.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeSignIncentiveTaskDelegateBinding((EasyLinearLayout) rootView, ivArrow,
          ivIncentive, ivSign, rlIncentive, rlSign, rlTop, tvIncentiveSubTitle, tvIncentiveTitle,
          tvSignSubTitle, tvSignTitle, tvSubTitle, tvTitle);
    }
    // Only reachable via break; the resource name of the stored id is appended to the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
