/*
 * Inflates or wraps main_mall_chip_area_three_image_text_item, whose binding needs exactly one
 * child besides the RelativeLayout root. inflate routes through bind, which finds iv_image_text_bg
 * under the root and builds the binding, or throws a NullPointerException naming that ID when it
 * is absent.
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
import android.widget.RelativeLayout;
import com.alvito.main.R;

public final class MainMallChipAreaThreeImageTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageTextBg;

  private MainMallChipAreaThreeImageTextItemBinding(@NonNull RelativeLayout rootView,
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
  public static MainMallChipAreaThreeImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallChipAreaThreeImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, addView runs afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_mall_chip_area_three_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallChipAreaThreeImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports iv_image_text_bg, including when the root is not a
    // ViewGroup, because findChildViewById then returns null.
    missingId: {
      id = R.id.iv_image_text_bg;
      ImageView ivImageTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTextBg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new MainMallChipAreaThreeImageTextItemBinding((RelativeLayout) rootView, ivImageTextBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
