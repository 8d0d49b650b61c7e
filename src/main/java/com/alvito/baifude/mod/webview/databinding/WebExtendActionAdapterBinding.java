/*
 * Binds the web_extend_action_adapter layout: a LinearLayout root holding an icon, a cart count
 * text and a name text. inflate builds the tree and passes the root to bind. bind finds the three
 * children in order and returns the binding, or throws naming the first id it could not find.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.webview.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyTextView;

public final class WebExtendActionAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView ivIcon;

  @NonNull
  public final EasyTextView tvCartCount;

  @NonNull
  public final TextView tvName;

  private WebExtendActionAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView ivIcon, @NonNull EasyTextView tvCartCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCartCount = tvCartCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebExtendActionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebExtendActionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. Attaching happens below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.web_extend_action_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebExtendActionAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is iv_icon, tv_cartCount, tv_name; the first null ends the search with id set to that
    // view's id.
    missingId: {
      id = R.id.iv_icon;
      EasyImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cartCount;
      // EasyTextView is cast on assignment, so a child with this id but another type fails with
      // ClassCastException, not the missing-id error.
      EasyTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new WebExtendActionAdapterBinding((LinearLayout) rootView, ivIcon, tvCartCount,
          tvName);
    }
    // Example: with tv_name absent, the message ends with a name of the form <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
