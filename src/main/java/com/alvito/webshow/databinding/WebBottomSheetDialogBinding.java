/*
 * Binds the web_bottom_sheet_dialog layout, whose LinearLayout root holds a BaseWebView under id
 * web_bottom. inflate builds the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the web view, throws a NullPointerException naming web_bottom if it is
 * absent, and otherwise wraps root and web view in a new binding.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;
import com.alvito.webshow.webview.BaseWebView;

public final class WebBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView webBottom;

  private WebBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseWebView webBottom) {
    this.rootView = rootView;
    this.webBottom = webBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The explicit addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.web_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBottomSheetDialogBinding bind(@NonNull View rootView) {
    BaseWebView webBottom = rootView.findViewById(R.id.web_bottom);
    if (webBottom == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_bottom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the web view is found, so a missing view is reported before a
    // root of the wrong type would raise ClassCastException.
    return new WebBottomSheetDialogBinding((LinearLayout) rootView, webBottom);
  }
}
