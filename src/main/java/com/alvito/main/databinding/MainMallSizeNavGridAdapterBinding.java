/*
 * Binds the views of the main_mall_size_nav_grid_adapter layout to typed fields so callers never
 * call findViewById themselves. Both inflate methods load the layout detached, add it to the
 * parent only when asked, and hand the root to bind. bind looks up each required child by ID and
 * builds an instance only when every lookup succeeds; otherwise it throws, naming the first view
 * it could not find. All fields are final and set once by the private constructor, and the root
 * must be a RelativeLayout.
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
import com.github.easyview.EasyImageView;

public final class MainMallSizeNavGridAdapterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final EasyImageView ivImage;

  @NonNull
  public final ImageView ivSmallHot;

  @NonNull
  public final EasyImageView ivSmallImage;

  @NonNull
  public final RelativeLayout rlBigImag;

  @NonNull
  public final RelativeLayout rlSmallImag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSmallName;

  private MainMallSizeNavGridAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHot, @NonNull EasyImageView ivImage, @NonNull ImageView ivSmallHot,
      @NonNull EasyImageView ivSmallImage, @NonNull RelativeLayout rlBigImag,
      @NonNull RelativeLayout rlSmallImag, @NonNull TextView tvName, @NonNull TextView tvSmallName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImage = ivImage;
    this.ivSmallHot = ivSmallHot;
    this.ivSmallImage = ivSmallImage;
    this.rlBigImag = rlBigImag;
    this.rlSmallImag = rlSmallImag;
    this.tvName = tvName;
    this.tvSmallName = tvSmallName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSizeNavGridAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. With a null parent, the inflater creates no layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSizeNavGridAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_mall_size_nav_grid_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSizeNavGridAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means all eight children were found.
    missingId: {
      id = R.id.iv_hot;
      // ViewBindings.findChildViewById returns null when no descendant of the root has this ID,
      // which is what each null check tests.
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      EasyImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_small_hot;
      ImageView ivSmallHot = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHot == null) {
        break missingId;
      }

      id = R.id.iv_small_image;
      EasyImageView ivSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImage == null) {
        break missingId;
      }

      id = R.id.rl_big_imag;
      RelativeLayout rlBigImag = ViewBindings.findChildViewById(rootView, id);
      if (rlBigImag == null) {
        break missingId;
      }

      id = R.id.rl_small_imag;
      RelativeLayout rlSmallImag = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallImag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_small_name;
      TextView tvSmallName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even when every child was found.
      return new MainMallSizeNavGridAdapterBinding((RelativeLayout) rootView, ivHot, ivImage,
          ivSmallHot, ivSmallImage, rlBigImag, rlSmallImag, tvName, tvSmallName);
    }
    // Converts the failed numeric ID into its full resource name, in the form package:id/entry, so
    // the message reads like "...:id/tv_small_name" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order and stop at the first miss, so when several views are absent only
    // the earliest one, e.g. iv_hot, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
