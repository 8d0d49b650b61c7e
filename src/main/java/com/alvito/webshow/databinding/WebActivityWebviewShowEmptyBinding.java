/*
 * Binds the web_activity_webview_show_empty layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind, which finds the BaseWebView with id
 * web_view and stores it with the root. The root must be a ConstraintLayout and is kept twice:
 * privately for getRoot and publicly as contentView. If the web view is absent, binding stops with
 * a NullPointerException that names the missing id.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;
import com.alvito.webshow.webview.BaseWebView;

public final class WebActivityWebviewShowEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final BaseWebView webView;

  private WebActivityWebviewShowEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityWebviewShowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityWebviewShowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays off here
    // and is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.web_activity_webview_show_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityWebviewShowEmptyBinding bind(@NonNull View rootView) {
    // The root view doubles as the content view, so contentView and getRoot return the same
    // object. A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    BaseWebView webView = rootView.findViewById(R.id.web_view);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WebActivityWebviewShowEmptyBinding((ConstraintLayout) rootView, contentView,
        webView);
  }
}
