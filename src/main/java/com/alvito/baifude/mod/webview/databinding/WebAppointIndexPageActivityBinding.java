/*
 * Binds the web_appoint_index_page_activity layout: a LinearLayout root holding back and refresh
 * areas, a title, a MagicProgressBar and a DFWebView. inflate builds the tree and passes the root
 * to bind. bind finds six children in order and returns the binding, or throws naming the first id
 * it could not find. The root itself is exposed twice, through getRoot() and as contentView.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.widget.DFWebView;
import com.alvito.baifude.mod.webview.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class WebAppointIndexPageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MagicProgressBar progress;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DFWebView webView;

  private WebAppointIndexPageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView ivBack,
      @NonNull MagicProgressBar progress, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlRefresh, @NonNull TextView tvTitle, @NonNull DFWebView webView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rlBack = rlBack;
    this.rlRefresh = rlRefresh;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAppointIndexPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAppointIndexPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.web_appoint_index_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAppointIndexPageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists. That failure does not go through the
      // missing-id message.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.iv_back;
      // Each id is stored before its lookup, so after a break it names the view that returned
      // null; later views are not searched.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A web_view child of a type other than DFWebView fails with ClassCastException on this
      // assignment, not with the missing-id error.
      DFWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebAppointIndexPageActivityBinding((LinearLayout) rootView, contentView, ivBack,
          progress, rlBack, rlRefresh, tvTitle, webView);
    }
    // Example: with progress absent, id holds R.id.progress and the message ends with a name of
    // the form <package>:id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
