/*
 * Binds a ConstraintLayout-rooted layout to four typed children: two plain Views, arrow and line,
 * and two TextViews, modelTitle and subtitle. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves the children in a fixed order and either returns a fully
 * populated instance or throws naming the first absent ID.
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

public final class MainIncludeHomeModelHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View line;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private MainIncludeHomeModelHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View arrow,
      @NonNull View line, @NonNull TextView modelTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.line = line;
    this.modelTitle = modelTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeHomeModelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIncludeHomeModelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_home_model_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeHomeModelHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      // arrow and line are held as plain View, so any view type under these IDs satisfies the
      // lookup; the later two are assigned to TextView, so a view of another type there fails with
      // ClassCastException.
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.model_title;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, even after all children were found.
      return new MainIncludeHomeModelHeadBinding((ConstraintLayout) rootView, arrow, line,
          modelTitle, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
