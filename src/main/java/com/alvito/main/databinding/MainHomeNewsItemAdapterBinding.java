/*
 * Gives typed access to an inflated news-item layout: an image view and a content text view under
 * a ConstraintLayout root. The inflate overloads create the views and hand the root to bind. bind
 * resolves both children, throws if either is absent and otherwise wraps them.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainHomeNewsItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyImageView ivImage;

  @NonNull
  public final TextView tvContent;

  private MainHomeNewsItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyImageView ivImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeNewsItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeNewsItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here supplies layout params, while attach false defers adding; the root is
    // added below only when asked.
    View root = inflater.inflate(R.layout.main_home_news_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeNewsItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The id search is limited to rootView's subtree, so the same id used in other layouts does
      // not interfere.
      EasyImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MainHomeNewsItemAdapterBinding((ConstraintLayout) rootView, ivImage, tvContent);
    }
    // Reached only by break, with id still holding the failed lookup, e.g. R.id.tv_content when
    // the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
