/*
 * Binds the grid item layout, a ConstraintLayout root with one image and one title text. inflate
 * builds the layout and hands its root to bind. bind resolves img and then tvTitle, throws
 * NullPointerException naming the first id not found, and only then casts the root to
 * ConstraintLayout.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineGrideItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final TextView tvTitle;

  private MainMineGrideItemBinding(ConstraintLayout rootView, ImageView img, TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainMineGrideItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineGrideItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the root is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_gride_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineGrideItemBinding bind(View rootView) {
    int id;
    // id tracks the current lookup so the message below names the missing view, for example
    // R.id.tv_title when img was found but the title was not.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainMineGrideItemBinding((ConstraintLayout) rootView, img, tvTitle);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
