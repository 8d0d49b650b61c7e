/*
 * Binds the kf_viewpager_item_face layout: a RelativeLayout root containing an ImageView and a
 * LinearLayout. The inflate overloads create the tree, add it to a parent if asked, and pass it to
 * bind. bind resolves item_iv_face and then item_linear_face, and either returns the holder or
 * throws naming the first id it could not find.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfViewpagerItemFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvFace;

  @NonNull
  public final LinearLayout itemLinearFace;

  private KfViewpagerItemFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvFace, @NonNull LinearLayout itemLinearFace) {
    this.rootView = rootView;
    this.itemIvFace = itemIvFace;
    this.itemLinearFace = itemLinearFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfViewpagerItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfViewpagerItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means the inflated view is
    // the one returned in both cases. bind depends on this because it casts that view to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.kf_viewpager_item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfViewpagerItemFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message only. If both children are missing, the exception names
    // item_iv_face because that lookup runs first.
    missingId: {
      id = R.id.item_iv_face;
      ImageView itemIvFace = rootView.findViewById(id);
      if (itemIvFace == null) {
        break missingId;
      }

      id = R.id.item_linear_face;
      LinearLayout itemLinearFace = rootView.findViewById(id);
      if (itemLinearFace == null) {
        break missingId;
      }

      // A view with the right id but a different widget type fails at the assignment from
      // findViewById with ClassCastException, rather than taking the missing-id path.
      return new KfViewpagerItemFaceBinding((RelativeLayout) rootView, itemIvFace, itemLinearFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
