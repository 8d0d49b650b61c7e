/*
 * Wraps the item_shop_group layout: inflate builds the tree and hands its root to bind. bind finds
 * the image and the two text views by ID and keeps them, with the root, in final fields.
 * rlShopMain is not looked up: it is the root itself. Any missing ID makes bind throw, so a built
 * instance has no null field.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ItemShopGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShopGroupImg;

  @NonNull
  public final RelativeLayout rlShopMain;

  @NonNull
  public final TextView tvShopGroupName;

  @NonNull
  public final TextView tvShopGroupState;

  private ItemShopGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShopGroupImg, @NonNull RelativeLayout rlShopMain,
      @NonNull TextView tvShopGroupName, @NonNull TextView tvShopGroupState) {
    this.rootView = rootView;
    this.ivShopGroupImg = ivShopGroupImg;
    this.rlShopMain = rlShopMain;
    this.tvShopGroupName = tvShopGroupName;
    this.tvShopGroupState = tvShopGroupState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so this call returns the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.item_shop_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out leaves the ID of the first missing view
    // for the message.
    missingId: {
      id = R.id.iv_shop_group_img;
      ImageView ivShopGroupImg = rootView.findViewById(id);
      if (ivShopGroupImg == null) {
        break missingId;
      }

      // Cast of the root, so a root of another class fails with ClassCastException, not with the
      // missing-ID message.
      RelativeLayout rlShopMain = (RelativeLayout) rootView;

      id = R.id.tv_shop_group_name;
      TextView tvShopGroupName = rootView.findViewById(id);
      if (tvShopGroupName == null) {
        break missingId;
      }

      id = R.id.tv_shop_group_state;
      TextView tvShopGroupState = rootView.findViewById(id);
      if (tvShopGroupState == null) {
        break missingId;
      }

      return new ItemShopGroupBinding((RelativeLayout) rootView, ivShopGroupImg, rlShopMain,
          tvShopGroupName, tvShopGroupState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
