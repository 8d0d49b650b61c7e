/*
 * Gives the feedback screen typed access to its root and nine child views: a toolbar, a text
 * input, a picture RecyclerView, several text views and layout groups. Either inflate overload
 * creates R.layout.user_feedback_activity and routes it through bind. bind casts the root first,
 * then searches each child id in a fixed order, and either constructs the binding or throws a
 * NullPointerException naming the first id not found. Because container is the cast root rather
 * than a looked-up child, it and getRoot() are the same RelativeLayout.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

public final class UserFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etInput;

  /**
   * The lookup result is cast on assignment, so the layout's hor_scroll entry must be a
   * LinearLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout horScroll;

  @NonNull
  public final RelativeLayout rrlAdd;

  /**
   * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSummary;

  private UserFeedbackActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText etInput,
      @NonNull LinearLayout horScroll, @NonNull RelativeLayout rrlAdd,
      @NonNull RecyclerView rvPic, @NonNull XTopToolBar topBar, @NonNull TextView tvNumber,
      @NonNull TextView tvPicCount, @NonNull TextView tvSubmit, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.container = container;
    this.etInput = etInput;
    this.horScroll = horScroll;
    this.rrlAdd = rrlAdd;
    this.rvPic = rvPic;
    this.topBar = topBar;
    this.tvNumber = tvNumber;
    this.tvPicCount = tvPicCount;
    this.tvSubmit = tvSubmit;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.user_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The root cast runs before any lookup, so a wrong root type fails with ClassCastException
      // even when every child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookup order is et_input, hor_scroll, rrl_add, rv_pic, top_bar, tv_number, tv_pic_count,
      // tv_submit, tv_summary. The exception reports whichever absent id comes first.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.hor_scroll;
      LinearLayout horScroll = ViewBindings.findChildViewById(rootView, id);
      if (horScroll == null) {
        break missingId;
      }

      id = R.id.rrl_add;
      RelativeLayout rrlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rrlAdd == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new UserFeedbackActivityBinding((RelativeLayout) rootView, container, etInput,
          horScroll, rrlAdd, rvPic, topBar, tvNumber, tvPicCount, tvSubmit, tvSummary);
    }
    // For example, a layout that lacks rv_pic but has every id before it produces a message ending
    // in a name of the form package:id/rv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
