/*
 * Binds the web screen layout, whose root is a LinearLayout, to typed fields: a title bar wrapped
 * in TitlebarBinding and a WebView. inflate creates the layout and passes it to bind. bind looks
 * up each required child by id and throws if one is absent, so a returned binding has every field
 * set.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlebarBinding settingNewITitle;

  @NonNull
  public final WebView webView1;

  private ActWebBinding(@NonNull LinearLayout rootView,
      @NonNull TitlebarBinding settingNewITitle, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.settingNewITitle = settingNewITitle;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params while the inflated root, not the parent,
    // is returned; attaching is then done by hand.
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.setting_new_i_title;
      View settingNewITitle = rootView.findViewById(id);
      if (settingNewITitle == null) {
        break missingId;
      }
      // The found title view is handed to TitlebarBinding.bind, and the resulting binding is
      // stored instead of the raw view.
      TitlebarBinding binding_settingNewITitle = TitlebarBinding.bind(settingNewITitle);

      id = R.id.webView1;
      WebView webView1 = rootView.findViewById(id);
      if (webView1 == null) {
        break missingId;
      }

      return new ActWebBinding((LinearLayout) rootView, binding_settingNewITitle, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
