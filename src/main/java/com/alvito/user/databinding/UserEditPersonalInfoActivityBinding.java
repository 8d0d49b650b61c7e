/*
 * Collects the personal-info editing screen's root, exposed twice, and nine child views into one
 * object with final fields. inflate builds R.layout.user_edit_personal_info_activity without
 * attaching it, adds it to parent only on request, then calls bind. bind finds each child in a
 * fixed order, stops at the first one absent, and throws with that id's resource name. The
 * container field is not looked up: it is the root view itself, so container and getRoot() return
 * the same object.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.github.easyview.EasyTextView;

public final class UserEditPersonalInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final EasyTextView tvConfirm;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewLine;

  private UserEditPersonalInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText etInput,
      @NonNull ImageView ivClear, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlInput,
      @NonNull XTopToolBar topBar, @NonNull EasyTextView tvConfirm, @NonNull TextView tvSummary,
      @NonNull TextView tvTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llTop = llTop;
    this.rlInput = rlInput;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvSummary = tvSummary;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent's type shape the layout params. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_edit_personal_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditPersonalInfoActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException at
      // once, before any missing-child check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Nine lookups follow, from et_input through view_line. The first null one decides which id
      // the exception names, even if later ones are absent too.
      id = R.id.et_input;
      // The generic lookup's result is cast on assignment, so a view with this id but of an
      // unrelated type throws ClassCastException rather than breaking out.
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EasyTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again here, so the root and container arguments refer to the same
      // ConstraintLayout.
      return new UserEditPersonalInfoActivityBinding((ConstraintLayout) rootView, container,
          etInput, ivClear, llTop, rlInput, topBar, tvConfirm, tvSummary, tvTip, viewLine);
    }
    // For example, a layout that has every earlier id but lacks tv_tip yields a message ending in
    // a name of the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
