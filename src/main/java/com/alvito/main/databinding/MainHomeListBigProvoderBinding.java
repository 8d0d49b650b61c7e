/*
 * Binds the main_home_list_big_provoder layout, a ConstraintLayout root holding an included head
 * section and a RecyclerView called small_img_list. The head is found as a plain View and wrapped
 * in its own MainIncludeHomeModelHeadBinding, so callers reach its views through homeHead. bind
 * resolves home_head first and then small_img_list, failing on the first one that is absent.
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

public final class MainHomeListBigProvoderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a View, built from the home_head view during bind.
   */
  @NonNull
  public final MainIncludeHomeModelHeadBinding homeHead;

  @NonNull
  public final RecyclerView smallImgList;

  private MainHomeListBigProvoderBinding(@NonNull ConstraintLayout rootView,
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
  public static MainHomeListBigProvoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListBigProvoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_list_big_provoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListBigProvoderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.home_head;
      View homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }
      // The nested binding is built before small_img_list is checked, so anything this call throws
      // propagates ahead of the missing-id check for small_img_list.
      MainIncludeHomeModelHeadBinding binding_homeHead = MainIncludeHomeModelHeadBinding.bind(homeHead);

      id = R.id.small_img_list;
      RecyclerView smallImgList = ViewBindings.findChildViewById(rootView, id);
      if (smallImgList == null) {
        break missingId;
      }

      return new MainHomeListBigProvoderBinding((ConstraintLayout) rootView, binding_homeHead,
          smallImgList);
    }
    // Reached only via break, with id set to home_head or small_img_list, whichever lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
