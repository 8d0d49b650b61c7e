/*
 * Inflates the web view screen layout and exposes its root twice, as rootView and as contentView,
 * plus the BaseWebView found by id. bind casts the root, then looks up the single child, throwing
 * a NullPointerException that names the id if the child is absent. inflate creates the tree
 * unattached and adds it to the parent only when asked.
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

public final class WebActivityWebviewShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final BaseWebView webView;

  private WebActivityWebviewShowBinding(@NonNull ConstraintLayout rootView,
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
  public static WebActivityWebviewShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityWebviewShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity_webview_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityWebviewShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.web_view;
      // Only the web view is looked up by id; id keeps its value for the error message if the
      // lookup fails.
      BaseWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebActivityWebviewShowBinding((ConstraintLayout) rootView, contentView, webView);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
