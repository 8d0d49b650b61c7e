/*
 * Binds the web_common_fragment layout, whose RelativeLayout root holds a DFWebView and a
 * MagicProgressBar. inflate builds the tree and passes it to bind. bind finds the web view and
 * then the progress bar, and returns the binding or throws naming the first id it could not find.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.widget.DFWebView;
import com.alvito.baifude.mod.webview.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class WebCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DFWebView commonWebView;

  @NonNull
  public final MagicProgressBar progress;

  /**
   * Always the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout refreshLayout;

  private WebCommonFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull DFWebView commonWebView, @NonNull MagicProgressBar progress,
      @NonNull RelativeLayout refreshLayout) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; with attachToParent true it is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.web_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCommonFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run common_web_view, then progress. A null result breaks out with id still holding
    // the id just searched.
    missingId: {
      id = R.id.common_web_view;
      DFWebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken after both lookups, so a missing child is reported before a root of the wrong type;
      // a wrong root type fails here with ClassCastException.
      RelativeLayout refreshLayout = (RelativeLayout) rootView;

      return new WebCommonFragmentBinding((RelativeLayout) rootView, commonWebView, progress,
          refreshLayout);
    }
    // getResourceName turns the int id into a readable name, such as <package>:id/progress, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
