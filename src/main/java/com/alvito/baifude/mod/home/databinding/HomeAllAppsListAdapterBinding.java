/*
 * Binds a list-item layout whose root is a RelativeLayout to six children: two images, a
 * LinearLayout container, a nested RelativeLayout and two text views. inflate produces the view
 * tree and always hands it to bind. bind searches for each child by id in the order the fields are
 * declared, stopping at the first one that is missing. The constructor is private, so every
 * instance comes from bind with all six references present.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;

public final class HomeAllAppsListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivApps;

  @NonNull
  public final AppCompatImageView ivStay;

  @NonNull
  public final LinearLayout llAppContainer;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  private HomeAllAppsListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivApps, @NonNull AppCompatImageView ivStay,
      @NonNull LinearLayout llAppContainer, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvGroupName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivApps = ivApps;
    this.ivStay = ivStay;
    this.llAppContainer = llAppContainer;
    this.rlImg = rlImg;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAllAppsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAllAppsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows the parent's layout params. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.home_all_apps_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAllAppsListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_apps;
      AppCompatImageView ivApps = ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.iv_stay;
      AppCompatImageView ivStay = ViewBindings.findChildViewById(rootView, id);
      if (ivStay == null) {
        break missingId;
      }

      id = R.id.ll_app_container;
      LinearLayout llAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppContainer == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned views; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new HomeAllAppsListAdapterBinding((RelativeLayout) rootView, ivApps, ivStay,
          llAppContainer, rlImg, tvGroupName, tvTitle);
    }
    // Resolves the id of the failed lookup to its resource name. For example, if iv_apps and
    // iv_stay are found but ll_app_container is not, the message names ll_app_container and the
    // remaining three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
