/*
 * Binds the main_home_list_big_provoder_adapter layout: a ConstraintLayout root with a content
 * TextView, a RoundedImageView, a read icon and a read count. bind checks the four ids in turn
 * (content, image, read_icon, read_num) and builds the object only after all are found, so a
 * partial binding never exists. Callers reach the views through the public fields instead of
 * repeating lookups.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeListBigProvoderAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View readIcon;

  @NonNull
  public final TextView readNum;

  private MainHomeListBigProvoderAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundedImageView image, @NonNull View readIcon,
      @NonNull TextView readNum) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.readIcon = readIcon;
    this.readNum = readNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListBigProvoderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller adds it
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListBigProvoderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_list_big_provoder_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListBigProvoderAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step overwrites id before its search, so after a break id always names the view that
    // failed. The local variable missingId below reuses the label's name without a clash, because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.read_icon;
      View readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.read_num;
      TextView readNum = ViewBindings.findChildViewById(rootView, id);
      if (readNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MainHomeListBigProvoderAdapterBinding((ConstraintLayout) rootView, content, image,
          readIcon, readNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
