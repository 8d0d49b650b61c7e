/*
 * Connects the ucenter_index_slice_empty_layout layout to an empty-state image and text, and
 * exposes the LinearLayout root a second time as emptyLayout. UcenterIndexSliceFragmentBinding
 * also calls bind on an included copy of this layout, so the same checks apply there: img_empty
 * and tv_empty must both sit under the root.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;

public final class UcenterIndexSliceEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of looking it up, so this field
   * is never reported as missing.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmpty;

  private UcenterIndexSliceEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView imgEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgEmpty = imgEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterIndexSliceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterIndexSliceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucenter_index_slice_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterIndexSliceEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the empty layout.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // Lookups start below the root, so the image and text are resolved among its descendants;
      // the image is checked first and is named in the error if absent.
      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Both arguments here are the same LinearLayout, one filling the private root and one the
      // public emptyLayout field.
      return new UcenterIndexSliceEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, imgEmpty,
          tvEmpty);
    }
    // Only the image and text ids can reach this line, since emptyLayout involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
