/*
 * Exposes the three children of the kf_viewpager_item_more layout, an ImageView, a LinearLayout
 * and a TextView, under a LinearLayout root. inflate only creates the tree and attaches it if
 * asked. bind finds each child by id, checks it, and builds a holder with final fields that point
 * into that tree.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfViewpagerItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvMoreImg;

  @NonNull
  public final LinearLayout itemIvMoreLinear;

  @NonNull
  public final TextView itemIvMoreText;

  private KfViewpagerItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvMoreImg, @NonNull LinearLayout itemIvMoreLinear,
      @NonNull TextView itemIvMoreText) {
    this.rootView = rootView;
    this.itemIvMoreImg = itemIvMoreImg;
    this.itemIvMoreLinear = itemIvMoreLinear;
    this.itemIvMoreText = itemIvMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfViewpagerItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML. The caller
    // must supply layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfViewpagerItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_viewpager_item_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException. Callers
      // attaching the view must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfViewpagerItemMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in a fixed order. Example: if item_iv_more_img and item_iv_more_text
    // are both missing, the block is left at the first check and the exception names
    // item_iv_more_img.
    missingId: {
      id = R.id.item_iv_more_img;
      ImageView itemIvMoreImg = rootView.findViewById(id);
      if (itemIvMoreImg == null) {
        break missingId;
      }

      id = R.id.item_iv_more_linear;
      LinearLayout itemIvMoreLinear = rootView.findViewById(id);
      if (itemIvMoreLinear == null) {
        break missingId;
      }

      id = R.id.item_iv_more_text;
      TextView itemIvMoreText = rootView.findViewById(id);
      if (itemIvMoreText == null) {
        break missingId;
      }

      // All three children are non-null at this point. The root is cast, so a layout whose root is
      // not a LinearLayout fails here.
      return new KfViewpagerItemMoreBinding((LinearLayout) rootView, itemIvMoreImg,
          itemIvMoreLinear, itemIvMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
