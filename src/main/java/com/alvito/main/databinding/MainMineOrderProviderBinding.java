/*
 * Holds typed references to the nine required children of the main_mine_order_provider layout and
 * its LinearLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks each child up by id in a fixed order, then either builds the binding or throws an
 * exception naming the first id it could not find. The constructor is private, so bind is the only
 * way to get an instance, and every public field is non-null once one exists.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainMineOrderProviderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast. The cast in bind is what
   * guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final View line;

  @NonNull
  public final RoundLinearLayout llOrder;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final ConstraintLayout orderGroup;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView tvAllOrder;

  /**
   * Only bind calls this, and only after checking every argument for null, so each field is set
   * once to a real view.
   */
  private MainMineOrderProviderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderArrow,
      @NonNull View line, @NonNull RoundLinearLayout llOrder, @NonNull TextView myOrder,
      @NonNull ConstraintLayout orderGroup, @NonNull ImageView orderIcon,
      @NonNull RecyclerView orderList, @NonNull TextView orderText, @NonNull TextView tvAllOrder) {
    this.rootView = rootView;
    this.ivOrderArrow = ivOrderArrow;
    this.line = line;
    this.llOrder = llOrder;
    this.myOrder = myOrder;
    this.orderGroup = orderGroup;
    this.orderIcon = orderIcon;
    this.orderList = orderList;
    this.orderText = orderText;
    this.tvAllOrder = tvAllOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineOrderProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineOrderProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // false here because with true LayoutInflater would return the parent instead of the layout's
    // own root, and bind needs the root.
    View root = inflater.inflate(R.layout.main_mine_order_provider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineOrderProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of the label with id still holding the missing id. Only the first
    // gap is reported: if ll_order and order_list were both absent, the search stops at ll_order
    // and never checks order_list.
    missingId: {
      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_order;
      RoundLinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.my_order;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.order_group;
      ConstraintLayout orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new MainMineOrderProviderBinding((LinearLayout) rootView, ivOrderArrow, line, llOrder,
          myOrder, orderGroup, orderIcon, orderList, orderText, tvAllOrder);
    }
    // Turns the numeric id into a full name of the form package:id/entry for the message. An id
    // these resources don't know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
