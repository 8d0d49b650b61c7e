/*
 * Gives typed access to the views of the cms_chip_area_three_image_text_item layout, which are a
 * RelativeLayout root and one ImageView child. Both inflate overloads end in bind. bind finds the
 * child by id and either builds the wrapper or throws with the missing id's resource name.
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.alvito.cms.components.R;

public final class CmsChipAreaThreeImageTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageTextBg;

  private CmsChipAreaThreeImageTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageTextBg) {
    this.rootView = rootView;
    this.ivImageTextBg = ivImageTextBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsChipAreaThreeImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsChipAreaThreeImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root. parent is
    // passed only so that root can get layout params from it, and attaching happens below when
    // asked.
    View root = inflater.inflate(R.layout.cms_chip_area_three_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsChipAreaThreeImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image_text_bg;
      ImageView ivImageTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTextBg == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new CmsChipAreaThreeImageTextItemBinding((RelativeLayout) rootView, ivImageTextBg);
    }
    // Only reached through the break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
