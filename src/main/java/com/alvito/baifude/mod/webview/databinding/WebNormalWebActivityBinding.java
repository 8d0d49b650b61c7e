/*
 * Gives typed access to the root LinearLayout of web_normal_web_activity and to eight views under
 * it. Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by id in a fixed order, and either returns a binding holding all of them or
 * throws with the name of the first id it could not find.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.webview.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class WebNormalWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final MagicProgressBar progress;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlExtendAction;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webContainer;

  private WebNormalWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFinish, @NonNull MagicProgressBar progress,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlExtendAction,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tvTitle,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.progress = progress;
    this.rlBack = rlBack;
    this.rlExtendAction = rlExtendAction;
    this.rlFinish = rlFinish;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebNormalWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebNormalWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below through addView, so
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.web_normal_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is absent. A root that is not a
   * LinearLayout fails with ClassCastException at the first cast instead.
   */
  @NonNull
  public static WebNormalWebActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this block leaves id
    // pointing at the missing view. For example, with iv_back found but iv_finish absent, id is
    // R.id.iv_finish and the exception message ends with that resource name.
    missingId: {
      // The root itself serves as contentView, so it needs no lookup or null check and can never
      // be the missing view.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view has the id.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_extend_action;
      RelativeLayout rlExtendAction = ViewBindings.findChildViewById(rootView, id);
      if (rlExtendAction == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new WebNormalWebActivityBinding((LinearLayout) rootView, contentView, ivBack,
          ivFinish, progress, rlBack, rlExtendAction, rlFinish, tvTitle, webContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
