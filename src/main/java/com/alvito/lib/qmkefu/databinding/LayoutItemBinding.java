/*
 * Wraps the layout_item layout, a RelativeLayout holding one TextView, so callers reach the text
 * view through tvFlowItem. Either inflate overload produces the tree and calls bind. bind finds
 * tv_flowItem and returns the holder, or throws naming that id.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class LayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFlowItem;

  private LayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFlowItem) {
    this.rootView = rootView;
    this.tvFlowItem = tvFlowItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. The parent here only supplies
    // layout params, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_flowItem is absent, the break skips the constructor and id still holds its value for
    // the message.
    missingId: {
      id = R.id.tv_flowItem;
      TextView tvFlowItem = rootView.findViewById(id);
      if (tvFlowItem == null) {
        break missingId;
      }

      // The returned holder keeps the cast root and the found TextView. Both references are final
      // and point into the tree passed to bind.
      return new LayoutItemBinding((RelativeLayout) rootView, tvFlowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
