/*
 * Wraps the item_shop_child layout. Both inflate methods build the view tree from that layout and
 * pass its root to bind, which looks up the child views by ID and stores them, with the root, in
 * final fields, so callers never repeat findViewById. An instance exists only if every lookup
 * succeeded; otherwise bind throws and names the first missing ID.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ItemShopChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in rlChildMain, so the two fields hold one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChildImg;

  @NonNull
  public final RelativeLayout rlChildMain;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvChildNum;

  @NonNull
  public final TextView tvChildPrice;

  @NonNull
  public final TextView tvChildSecond;

  @NonNull
  public final TextView tvChildState;

  @NonNull
  public final TextView tvChildTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemShopChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChildImg,
      @NonNull RelativeLayout rlChildMain, @NonNull TextView tvChild,
      @NonNull TextView tvChildNum, @NonNull TextView tvChildPrice,
      @NonNull TextView tvChildSecond, @NonNull TextView tvChildState,
      @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.ivChildImg = ivChildImg;
    this.rlChildMain = rlChildMain;
    this.tvChild = tvChild;
    this.tvChildNum = tvChildNum;
    this.tvChildPrice = tvChildPrice;
    this.tvChildSecond = tvChildSecond;
    this.tvChildState = tvChildState;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new root rather than the parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_shop_child, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; that case needs a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the null check. A break therefore leaves the failing ID
    // for the message below, and the first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_child_img;
      ImageView ivChildImg = rootView.findViewById(id);
      if (ivChildImg == null) {
        break missingId;
      }

      // A cast, not a lookup. A root of another class throws ClassCastException here instead of
      // the missing-ID error.
      RelativeLayout rlChildMain = (RelativeLayout) rootView;

      id = R.id.tv_child_;
      TextView tvChild = rootView.findViewById(id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_child_num;
      TextView tvChildNum = rootView.findViewById(id);
      if (tvChildNum == null) {
        break missingId;
      }

      id = R.id.tv_child_price;
      TextView tvChildPrice = rootView.findViewById(id);
      if (tvChildPrice == null) {
        break missingId;
      }

      id = R.id.tv_child_second;
      TextView tvChildSecond = rootView.findViewById(id);
      if (tvChildSecond == null) {
        break missingId;
      }

      id = R.id.tv_child_state;
      TextView tvChildState = rootView.findViewById(id);
      if (tvChildState == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = rootView.findViewById(id);
      if (tvChildTitle == null) {
        break missingId;
      }

      return new ItemShopChildBinding((RelativeLayout) rootView, ivChildImg, rlChildMain, tvChild,
          tvChildNum, tvChildPrice, tvChildSecond, tvChildState, tvChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle a layout
    // without these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
