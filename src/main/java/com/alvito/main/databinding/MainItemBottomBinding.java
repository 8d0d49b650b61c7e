/*
 * Binds three children, an SVGImageView icon, a RoundMessageView and a title TextView, that are
 * inflated directly into a caller-supplied parent. Here the parent itself serves as the root.
 * inflate attaches the layout's views to it, and bind then searches that parent for the three IDs.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.alvito.main.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

public final class MainItemBottomBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGImageView bottomIcon;

  @NonNull
  public final RoundMessageView bottomMessages;

  @NonNull
  public final TextView bottomTitle;

  private MainItemBottomBinding(@NonNull View rootView, @NonNull SVGImageView bottomIcon,
      @NonNull RoundMessageView bottomMessages, @NonNull TextView bottomTitle) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.bottomMessages = bottomMessages;
    this.bottomTitle = bottomTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no separate root
    // to add afterwards.
    inflater.inflate(R.layout.main_item_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static MainItemBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_icon;
      SVGImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottom_messages;
      RoundMessageView bottomMessages = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessages == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // No cast is needed: rootView is stored as the plain View it was passed as.
      return new MainItemBottomBinding(rootView, bottomIcon, bottomMessages, bottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
