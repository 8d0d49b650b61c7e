/*
 * Wraps the root view of the web_extend_tab_item layout behind the ViewBinding interface, with no
 * child views bound. Both inflate overloads build the view and pass it to bind, which only rejects
 * a null root.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.mod.webview.R;

public final class WebExtendTabItemBinding implements ViewBinding {
  private final View rootView;

  private WebExtendTabItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WebExtendTabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebExtendTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately by addView, so
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.web_extend_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebExtendTabItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebExtendTabItemBinding((View) rootView);
  }
}
