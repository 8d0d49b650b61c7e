/*
 * Binds the main_home_list_small_provoder layout, which has the same structure as the big provider
 * binding: a ConstraintLayout root, an included head wrapped as MainIncludeHomeModelHeadBinding,
 * and a RecyclerView called small_img_list. bind looks up home_head first, wraps it, then finds
 * small_img_list; the first id not found is reported by resource name in a NullPointerException.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainHomeListSmallProvoderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainIncludeHomeModelHeadBinding homeHead;

  /**
   * The list is found once in bind and kept for the life of the binding.
   */
  @NonNull
  public final RecyclerView smallImgList;

  private MainHomeListSmallProvoderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainIncludeHomeModelHeadBinding homeHead,
      @NonNull RecyclerView smallImgList) {
    this.rootView = rootView;
    this.homeHead = homeHead;
    this.smallImgList = smallImgList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListSmallProvoderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListSmallProvoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_list_small_provoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListSmallProvoderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.home_head;
      View homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }
      // This runs before small_img_list is checked, so an error from the nested bind takes
      // precedence over a missing list.
      MainIncludeHomeModelHeadBinding binding_homeHead = MainIncludeHomeModelHeadBinding.bind(homeHead);

      id = R.id.small_img_list;
      RecyclerView smallImgList = ViewBindings.findChildViewById(rootView, id);
      if (smallImgList == null) {
        break missingId;
      }

      return new MainHomeListSmallProvoderBinding((ConstraintLayout) rootView, binding_homeHead,
          smallImgList);
    }
    // id still holds whichever of home_head or small_img_list came back null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
