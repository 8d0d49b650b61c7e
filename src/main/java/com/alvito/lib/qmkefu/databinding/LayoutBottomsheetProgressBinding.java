/*
 * Binds the layout_bottomsheet_progress layout: a LinearLayout root holding an ImageView, a
 * RecyclerView and three TextViews. The inflate overloads build the tree, and bind looks up all
 * five children in order. bind returns a holder whose final fields reference them, or throws with
 * the first missing id. The first two ids match those of layout_bottomsheet, but each bind only
 * searches the tree it is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class LayoutBottomsheetProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvNoData;

  private LayoutBottomsheetProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomClose, @NonNull RecyclerView rvSwitch,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNum, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivBottomClose = ivBottomClose;
    this.rvSwitch = rvSwitch;
    this.tvExpressName = tvExpressName;
    this.tvExpressNum = tvExpressNum;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the inflated root as the value given to
    // bind, whatever attachToParent is.
    View root = inflater.inflate(R.layout.layout_bottomsheet_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so the error path always knows which view was missing
    // without tracking it separately.
    missingId: {
      id = R.id.iv_bottom_close;
      ImageView ivBottomClose = rootView.findViewById(id);
      if (ivBottomClose == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = rootView.findViewById(id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      // tv_no_data is required like the other four. A layout that omits it cannot be bound even if
      // the list and text views are all present.
      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The holder is built only after all five lookups return non-null views. Example: if
      // tv_express_num is missing, execution breaks after the third successful lookup, and the
      // message names tv_express_num.
      return new LayoutBottomsheetProgressBinding((LinearLayout) rootView, ivBottomClose, rvSwitch,
          tvExpressName, tvExpressNum, tvNoData);
    }
    // getResourceName gives the package:id/name form of the id, which makes the missing view
    // identifiable in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
