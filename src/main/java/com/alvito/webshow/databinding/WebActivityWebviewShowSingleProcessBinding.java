/*
 * Binds the web_activity_webview_show_single_process layout, whose web view is a ProBaseWebview
 * rather than a BaseWebView. inflate creates the view tree and passes its ConstraintLayout root to
 * bind. bind looks up id web_view below that root and stores both views, exposing the root through
 * getRoot and again as contentView. A layout without that id makes bind throw a
 * NullPointerException carrying the id's resource name.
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
import com.alvito.webshow.process.ProBaseWebview;

public final class WebActivityWebviewShowSingleProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ProBaseWebview webView;

  private WebActivityWebviewShowSingleProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ProBaseWebview webView) {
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
  public static WebActivityWebviewShowSingleProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityWebviewShowSingleProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets its layout params apply to the root while the
    // caller decides on attachment. With attachToParent true the parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.web_activity_webview_show_single_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityWebviewShowSingleProcessBinding bind(@NonNull View rootView) {
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    // The search covers the root itself and all its descendants. If the view found under web_view
    // is not a ProBaseWebview, the assignment throws ClassCastException instead of yielding null.
    ProBaseWebview webView = rootView.findViewById(R.id.web_view);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // contentView already holds this same cast, so the first two arguments are one object.
    return new WebActivityWebviewShowSingleProcessBinding((ConstraintLayout) rootView, contentView,
        webView);
  }
}
