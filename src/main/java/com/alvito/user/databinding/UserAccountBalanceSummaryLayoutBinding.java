/*
 * Binds the user_account_balance_summary_layout layout. inflate builds the view tree and passes
 * its root to bind, which looks up ten required child views by ID and wraps them, with the root,
 * in one holder whose references never change. bind can also be called on a view inflated
 * elsewhere, as long as it has the same IDs. If any listed ID is absent under the root, no binding
 * is returned and a NullPointerException names that ID.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

/**
 * Only bind can create instances, since the constructor is private, so every public field holds a
 * view found under the same root.
 */
public final class UserAccountBalanceSummaryLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHaveWarming;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHave;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final RelativeLayout rlExpireAmt;

  @NonNull
  public final TextView tvBlissBean;

  @NonNull
  public final TextView tvExpireAmt;

  @NonNull
  public final TextView tvGoUse;

  @NonNull
  public final TextView tvHaveTitle;

  @NonNull
  public final TextView tvNoneTitle;

  /**
   * Only stores the views it is given and checks none of them, so it relies on bind having
   * rejected every null lookup first.
   */
  private UserAccountBalanceSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHaveWarming, @NonNull View line, @NonNull LinearLayout llHave,
      @NonNull LinearLayout llNone, @NonNull RelativeLayout rlExpireAmt,
      @NonNull TextView tvBlissBean, @NonNull TextView tvExpireAmt, @NonNull TextView tvGoUse,
      @NonNull TextView tvHaveTitle, @NonNull TextView tvNoneTitle) {
    this.rootView = rootView;
    this.ivHaveWarming = ivHaveWarming;
    this.line = line;
    this.llHave = llHave;
    this.llNone = llNone;
    this.rlExpireAmt = rlExpireAmt;
    this.tvBlissBean = tvBlissBean;
    this.tvExpireAmt = tvExpireAmt;
    this.tvGoUse = tvGoUse;
    this.tvHaveTitle = tvHaveTitle;
    this.tvNoneTitle = tvNoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for that parent
    // type. Attaching always happens through the addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_account_balance_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_have_warming;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null instead of throwing when no view matches.
      ImageView ivHaveWarming = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveWarming == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_have;
      LinearLayout llHave = ViewBindings.findChildViewById(rootView, id);
      if (llHave == null) {
        break missingId;
      }

      id = R.id.ll_none;
      LinearLayout llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.rl_expire_amt;
      RelativeLayout rlExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (rlExpireAmt == null) {
        break missingId;
      }

      id = R.id.tv_bliss_bean;
      TextView tvBlissBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBlissBean == null) {
        break missingId;
      }

      id = R.id.tv_expire_amt;
      TextView tvExpireAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAmt == null) {
        break missingId;
      }

      id = R.id.tv_go_use;
      TextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUse == null) {
        break missingId;
      }

      id = R.id.tv_have_title;
      TextView tvHaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_none_title;
      TextView tvNoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new UserAccountBalanceSummaryLayoutBinding((LinearLayout) rootView, ivHaveWarming,
          line, llHave, llNone, rlExpireAmt, tvBlissBean, tvExpireAmt, tvGoUse, tvHaveTitle,
          tvNoneTitle);
    }
    // This line is reached only through a break, so id still holds the failing ID. For example, if
    // ll_have and ll_none are both absent, id is R.id.ll_have and the message ends with its
    // package:id/ll_have resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
