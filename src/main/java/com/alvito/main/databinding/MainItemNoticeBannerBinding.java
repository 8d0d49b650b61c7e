/*
 * Binds a ConstraintLayout-rooted layout to two TextViews, announcement and content, and a plain
 * View named diver. inflate produces the view tree and passes its root to bind. bind resolves
 * announcement, content and diver in that order and builds the instance only when all three are
 * present.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainItemNoticeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final TextView content;

  /**
   * Held as plain View, so any view type under the diver ID satisfies the lookup.
   */
  @NonNull
  public final View diver;

  /**
   * Private; bind is the only path in, which keeps every field non-null.
   */
  private MainItemNoticeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcement, @NonNull TextView content, @NonNull View diver) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.content = content;
    this.diver = diver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemNoticeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemNoticeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_notice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemNoticeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.announcement;
      TextView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      return new MainItemNoticeBannerBinding((ConstraintLayout) rootView, announcement, content,
          diver);
    }
    // If content is missing, id was last set to R.id.content, so the message names that resource
    // rather than announcement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
