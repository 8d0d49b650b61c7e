/*
 * Binds a row layout whose views come in a left group and a right group: a RelativeLayout, an
 * image, a hot image and a name text on each side. inflate creates the row and passes its root to
 * bind, which checks all left-group views before the right-group ones. The binding is constructed
 * only when every view was found. The left image and name fields carry no side prefix while the
 * right ones do, so the pairs are ivImage with ivRightImage and tvName with tvRightName.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alvito.main.R;

public final class MainMallKkSingleline2AdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeftHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivRightHot;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private constructor, reached only from bind after all eight child lookups succeed, so no field
   * is ever null.
   */
  private MainMallKkSingleline2AdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeft,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivLeftHot,
      @NonNull TextView tvName,
      @NonNull RelativeLayout rlRight,
      @NonNull ImageView ivRightImage,
      @NonNull ImageView ivRightHot,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.rlLeft = rlLeft;
    this.ivImage = ivImage;
    this.ivLeftHot = ivLeftHot;
    this.tvName = tvName;
    this.rlRight = rlRight;
    this.ivRightImage = ivRightImage;
    this.ivRightHot = ivRightHot;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallKkSingleline2AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallKkSingleline2AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the return value; when attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_mall_kk_singleline2_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallKkSingleline2AdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run over the left group first, then the right; if only the right name view is
    // missing, the seven earlier lookups succeed and the exception names tv_right_name.
    missingId: {
      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left_hot;
      ImageView ivLeftHot = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_right_hot;
      ImageView ivRightHot = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHot == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new MainMallKkSingleline2AdapterBinding((LinearLayout) rootView, rlLeft, ivImage, ivLeftHot, tvName, rlRight, ivRightImage, ivRightHot, tvRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
