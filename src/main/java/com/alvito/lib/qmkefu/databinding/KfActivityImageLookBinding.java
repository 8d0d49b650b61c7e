/*
 * Wraps the kf_activity_image_look layout. inflate builds the tree and passes its root to bind,
 * which finds the save button and the TouchImageView by ID. The root is stored both as rootView
 * and as layout_2. If a lookup fails, bind throws with the missing ID's name.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;
import com.alvito.lib.qmkefu.view.TouchImageView;

public final class KfActivityImageLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button imageBtnSave;

  /**
   * Not looked up: the root itself. bind fills it from the local layout2, another spelling of the
   * same object.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TouchImageView matrixImageView;

  private KfActivityImageLookBinding(@NonNull RelativeLayout rootView,
      @NonNull Button imageBtnSave, @NonNull RelativeLayout layout_2,
      @NonNull TouchImageView matrixImageView) {
    this.rootView = rootView;
    this.imageBtnSave = imageBtnSave;
    this.layout_2 = layout_2;
    this.matrixImageView = matrixImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfActivityImageLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfActivityImageLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching happens below through addView, so the inflated root is what
    // bind receives.
    View root = inflater.inflate(R.layout.kf_activity_image_look, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfActivityImageLookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image_btn_save;
      Button imageBtnSave = rootView.findViewById(id);
      if (imageBtnSave == null) {
        break missingId;
      }

      // Cast with no check; a root of another class throws ClassCastException after the button
      // lookup has succeeded.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.matrixImageView;
      // Typed as the project's TouchImageView, so the view under matrixImageView must be that
      // class or the assignment throws ClassCastException.
      TouchImageView matrixImageView = rootView.findViewById(id);
      if (matrixImageView == null) {
        break missingId;
      }

      return new KfActivityImageLookBinding((RelativeLayout) rootView, imageBtnSave, layout2,
          matrixImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
