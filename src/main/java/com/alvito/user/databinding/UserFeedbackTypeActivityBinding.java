/*
 * Wraps the user_feedback_type_activity layout in typed view references. inflate loads the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up twenty required
 * child views by ID and either builds the binding or throws, naming the first one missing. The
 * root must be a LinearLayout. Once built, the references never change, and callers reach the tree
 * through getRoot and the public fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

public final class UserFeedbackTypeActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once by the private constructor from the views bind
   * found, so it is non-null after construction and never points elsewhere later.
   */
  @NonNull
  public final ImageView ivArrowExperience;

  @NonNull
  public final ImageView ivArrowFunction;

  @NonNull
  public final ImageView ivArrowProblems;

  @NonNull
  public final ImageView ivArrowProduct;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivOtherProblems;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final ImageView ivTransactionArrow;

  @NonNull
  public final AppCompatImageView ivUserExperience;

  @NonNull
  public final RelativeLayout rlFunction;

  @NonNull
  public final RelativeLayout rlOtherProblems;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlTransaction;

  @NonNull
  public final RelativeLayout rlUserExperience;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvOtherProblems;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvUserExperience;

  /**
   * Only bind calls this, after every lookup has passed its null check; the constructor stores the
   * references without checking them again.
   */
  private UserFeedbackTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowExperience, @NonNull ImageView ivArrowFunction,
      @NonNull ImageView ivArrowProblems, @NonNull ImageView ivArrowProduct,
      @NonNull AppCompatImageView ivFunction, @NonNull AppCompatImageView ivOtherProblems,
      @NonNull AppCompatImageView ivProduct, @NonNull ImageView ivTransactionArrow,
      @NonNull AppCompatImageView ivUserExperience, @NonNull RelativeLayout rlFunction,
      @NonNull RelativeLayout rlOtherProblems, @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout rlTransaction, @NonNull RelativeLayout rlUserExperience,
      @NonNull XTopToolBar topBar, @NonNull TextView tvFunction, @NonNull TextView tvOtherProblems,
      @NonNull TextView tvProduct, @NonNull TextView tvTransaction,
      @NonNull TextView tvUserExperience) {
    this.rootView = rootView;
    this.ivArrowExperience = ivArrowExperience;
    this.ivArrowFunction = ivArrowFunction;
    this.ivArrowProblems = ivArrowProblems;
    this.ivArrowProduct = ivArrowProduct;
    this.ivFunction = ivFunction;
    this.ivOtherProblems = ivOtherProblems;
    this.ivProduct = ivProduct;
    this.ivTransactionArrow = ivTransactionArrow;
    this.ivUserExperience = ivUserExperience;
    this.rlFunction = rlFunction;
    this.rlOtherProblems = rlOtherProblems;
    this.rlProduct = rlProduct;
    this.rlTransaction = rlTransaction;
    this.rlUserExperience = rlUserExperience;
    this.topBar = topBar;
    this.tvFunction = tvFunction;
    this.tvOtherProblems = tvOtherProblems;
    this.tvProduct = tvProduct;
    this.tvTransaction = tvTransaction;
    this.tvUserExperience = tvUserExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent; parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_feedback_type_activity, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static UserFeedbackTypeActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id at the ID just
    // tried; lookups run in field order, so only the first missing view is reported. For example,
    // if iv_arrow_experience is found but iv_arrow_function is not, id stays
    // R.id.iv_arrow_function and the later views are never looked up.
    missingId: {
      id = R.id.iv_arrow_experience;
      ImageView ivArrowExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowExperience == null) {
        break missingId;
      }

      id = R.id.iv_arrow_function;
      ImageView ivArrowFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFunction == null) {
        break missingId;
      }

      id = R.id.iv_arrow_problems;
      ImageView ivArrowProblems = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProblems == null) {
        break missingId;
      }

      id = R.id.iv_arrow_product;
      ImageView ivArrowProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProduct == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_other_problems;
      AppCompatImageView ivOtherProblems = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherProblems == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_transaction_arrow;
      ImageView ivTransactionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_experience;
      AppCompatImageView ivUserExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivUserExperience == null) {
        break missingId;
      }

      id = R.id.rl_function;
      RelativeLayout rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.rl_other_problems;
      RelativeLayout rlOtherProblems = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherProblems == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_transaction;
      RelativeLayout rlTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rlTransaction == null) {
        break missingId;
      }

      id = R.id.rl_user_experience;
      RelativeLayout rlUserExperience = ViewBindings.findChildViewById(rootView, id);
      if (rlUserExperience == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // findChildViewById is generic, so the type is checked only at this assignment: a view under
      // top_bar that is not an XTopToolBar gets past the null check but throws ClassCastException
      // here.
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_other_problems;
      TextView tvOtherProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherProblems == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_user_experience;
      TextView tvUserExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExperience == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new UserFeedbackTypeActivityBinding((LinearLayout) rootView, ivArrowExperience,
          ivArrowFunction, ivArrowProblems, ivArrowProduct, ivFunction, ivOtherProblems, ivProduct,
          ivTransactionArrow, ivUserExperience, rlFunction, rlOtherProblems, rlProduct,
          rlTransaction, rlUserExperience, topBar, tvFunction, tvOtherProblems, tvProduct,
          tvTransaction, tvUserExperience);
    }
    // getResourceName gives the package:type/name form of the ID, such as one ending in
    // id/top_bar, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
