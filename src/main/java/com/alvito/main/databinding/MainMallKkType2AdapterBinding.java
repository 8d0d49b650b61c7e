/*
 * Holds typed references to the views of the main_mall_kk_type2_adapter layout under a
 * LinearLayout root: a left group with an image and a name, and a right group with another image
 * and name. Both inflate overloads end in bind, which looks up each required child by id and
 * either builds the holder or throws, naming the first view it could not find.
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

public final class MainMallKkType2AdapterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it with that type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final TextView tvRightName;

  private MainMallKkType2AdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLeft,
      @NonNull ImageView ivImage,
      @NonNull TextView tvName,
      @NonNull LinearLayout llRight,
      @NonNull ImageView ivRightImage,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.rlLeft = rlLeft;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.llRight = llRight;
    this.ivRightImage = ivRightImage;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallKkType2AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallKkType2AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it;
    // attaching is done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_kk_type2_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallKkType2AdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the id of the lookup just tried, so the exception names that view. Lookups run in
    // field order: if both iv_image and tv_name are absent, only iv_image is reported.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new MainMallKkType2AdapterBinding((LinearLayout) rootView, rlLeft, ivImage, tvName, llRight, ivRightImage, tvRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
