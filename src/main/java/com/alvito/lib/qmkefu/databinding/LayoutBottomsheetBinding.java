/*
 * Binds the layout_bottomsheet layout: a LinearLayout root with an ImageView and a RecyclerView.
 * inflate creates the tree and hands it to bind. bind resolves iv_bottom_close and then rv_switch,
 * and produces a holder only if both exist; otherwise it throws naming the first one missing.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class LayoutBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final RecyclerView rvSwitch;

  private LayoutBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomClose, @NonNull RecyclerView rvSwitch) {
    this.rootView = rootView;
    this.ivBottomClose = ivBottomClose;
    this.rvSwitch = rvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. The attachToParent flag
    // decides separately whether to add it.
    View root = inflater.inflate(R.layout.layout_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches only this root and its descendants. Ids shared with other layouts,
    // such as iv_bottom_close and rv_switch, therefore resolve to this tree's own views.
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

      // Both children are non-null here. A root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new LayoutBottomsheetBinding((LinearLayout) rootView, ivBottomClose, rvSwitch);
    }
    // Only a break reaches this line, and id then holds whichever of the two ids was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
