/*
 * Inflates main_home_activity_item, or binds an existing tree from it, and holds a
 * ConstraintLayout root with two EasyImageViews, two TextViews and a RelativeLayout as final
 * fields. The inflate overloads create the view tree and delegate to bind. bind validates the five
 * children one by one and builds the binding only after all succeed, so every public field of a
 * returned binding is non-null.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainHomeActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyImageView bannerImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout imgContainer;

  @NonNull
  public final EasyImageView ivVideo;

  @NonNull
  public final TextView signUp;

  private MainHomeActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyImageView bannerImage, @NonNull TextView content,
      @NonNull RelativeLayout imgContainer, @NonNull EasyImageView ivVideo,
      @NonNull TextView signUp) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.content = content;
    this.imgContainer = imgContainer;
    this.ivVideo = ivVideo;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated root layout params for that parent
    // without adding it. The add below happens only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_home_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits the block with id naming that child. For example, if banner_image,
    // content and img_container are found but iv_video is not, the message names iv_video and
    // sign_up is never looked up.
    missingId: {
      id = R.id.banner_image;
      EasyImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_container;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_video;
      EasyImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new MainHomeActivityItemBinding((ConstraintLayout) rootView, bannerImage, content,
          imgContainer, ivVideo, signUp);
    }
    // Only reached by a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
