/*
 * Binds one main_show_all_models view tree to typed fields: a ConstraintLayout root, a nested
 * ConstraintLayout groupType, an ImageView and two TextViews. inflate builds the tree and
 * delegates to bind. bind checks the ids in the order groupType, model_img, name, title and throws
 * on the first one not found. The resulting object only exposes those references and never looks
 * them up again.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainShowAllModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupType;

  @NonNull
  public final ImageView modelImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  private MainShowAllModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupType, @NonNull ImageView modelImg, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.modelImg = modelImg;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShowAllModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only while attachToParent is false; when a parent is given, its
   * LayoutParams are applied to the root even if the root is not added to it.
   */
  @NonNull
  public static MainShowAllModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_show_all_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShowAllModelsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // For example, if model_img and title are both absent, the lookup stops at model_img and the
    // exception names only model_img.
    missingId: {
      id = R.id.groupType;
      ConstraintLayout groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.model_img;
      ImageView modelImg = rootView.findViewById(id);
      if (modelImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional: name and title share the TextView type, so swapping them would
      // compile yet bind each field to the other view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MainShowAllModelsBinding((ConstraintLayout) rootView, groupType, modelImg, name,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
