/*
 * Binds the second grid item layout: a LinearLayout root with an image, a message text and a
 * title. inflate delegates to bind. bind looks up img, then casts the root, then looks up msgTv
 * and tvTitle, throwing NullPointerException with the name of the first missing id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineGrideItem2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView img;

  /**
   * Not a child lookup: bind passes the cast root here, so this is the same view as getRoot().
   */
  public final LinearLayout itemContainer;

  public final TextView msgTv;

  public final TextView tvTitle;

  private MainMineGrideItem2Binding(LinearLayout rootView, ImageView img,
      LinearLayout itemContainer, TextView msgTv, TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.itemContainer = itemContainer;
    this.msgTv = msgTv;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainMineGrideItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineGrideItem2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only; attaching happens below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_mine_gride_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineGrideItem2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast sits after the img lookup, so a missing img is reported as NullPointerException
      // before a wrong root type could raise ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainMineGrideItem2Binding((LinearLayout) rootView, img, linearLayout, msgTv,
          tvTitle);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
