/*
 * Binds the order config adapter item: a LinearLayout root with an image, a RelativeLayout
 * container, a count text and a title text. inflate builds the layout and passes its root to bind.
 * bind resolves image, imgContainer, tvCount and tvTitle in that order and throws
 * NullPointerException naming the first missing one. The constructor is private, so inflate and
 * bind are the only ways to get an instance.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineOrderConfigAdapterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  /**
   * Looked up by its own id in bind rather than being the root itself.
   */
  public final RelativeLayout imgContainer;

  public final TextView tvCount;

  public final TextView tvTitle;

  private MainMineOrderConfigAdapterBinding(LinearLayout rootView, ImageView image,
      RelativeLayout imgContainer, TextView tvCount, TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imgContainer = imgContainer;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMineOrderConfigAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineOrderConfigAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_order_config_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineOrderConfigAdapterBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view found missing, e.g.
    // R.id.tv_count when image and imgContainer were present.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_container;
      RelativeLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found, so a wrong root
      // type throws ClassCastException here.
      return new MainMineOrderConfigAdapterBinding((LinearLayout) rootView, image, imgContainer,
          tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
