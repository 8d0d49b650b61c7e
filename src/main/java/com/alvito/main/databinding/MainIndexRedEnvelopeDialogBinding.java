/*
 * Binds a RelativeLayout-rooted layout to typed references: an ImageView ivCover and three
 * TextViews, tvFromName, tvMessage and tvOtherBag. Callers inflate through either inflate overload
 * or wrap an existing view with bind. Every path ends in bind, which looks the children up in
 * field order and fails on the first one absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainIndexRedEnvelopeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOtherBag;

  /**
   * Private; the four children are stored as bind found them, so each field is non-null for the
   * life of the instance.
   */
  private MainIndexRedEnvelopeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvFromName, @NonNull TextView tvMessage,
      @NonNull TextView tvOtherBag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvFromName = tvFromName;
    this.tvMessage = tvMessage;
    this.tvOtherBag = tvOtherBag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIndexRedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIndexRedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root from the container's layout parameters;
    // attachToRoot stays false so that attaching remains the caller's choice via attachToParent.
    View root = inflater.inflate(R.layout.main_index_red_envelope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIndexRedEnvelopeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_bag;
      TextView tvOtherBag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBag == null) {
        break missingId;
      }

      return new MainIndexRedEnvelopeDialogBinding((RelativeLayout) rootView, ivCover, tvFromName,
          tvMessage, tvOtherBag);
    }
    // Only reached through break, with id set to the failed lookup; for a missing tv_message the
    // exception names tv_message, not the earlier IDs that were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
