/*
 * Binding for main_main_model_adapter: a ConstraintLayout root with an image view and a name text
 * view. Inflating, with or without a parent, always ends in bind. bind finds model_img and
 * model_name, and fails with a NullPointerException naming whichever id is missing first.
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

public final class MainMainModelAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modelImg;

  @NonNull
  public final TextView modelName;

  private MainMainModelAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modelImg, @NonNull TextView modelName) {
    this.rootView = rootView;
    this.modelImg = modelImg;
    this.modelName = modelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainModelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: with no parent there are no layout params from one and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainModelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.main_main_model_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMainModelAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // model_img is looked up before model_name, so if neither exists the message names
      // model_img.
      id = R.id.model_img;
      ImageView modelImg = rootView.findViewById(id);
      if (modelImg == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = rootView.findViewById(id);
      if (modelName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new MainMainModelAdapterBinding((ConstraintLayout) rootView, modelImg, modelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
