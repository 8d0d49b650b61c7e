/*
 * Gives typed access to the RecyclerView in the kf_tag_view layout, whose root is a LinearLayout.
 * A caller inflates through either overload or calls bind on an existing tree. bind finds
 * rv_tagName and wraps it together with the root.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTagName;

  private KfTagViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTagName) {
    this.rootView = rootView;
    this.rvTagName = rvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root is returned, not the parent. When attachToParent
    // is true it is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.kf_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfTagViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks to the error path with id still set to R.id.rv_tagName.
    missingId: {
      id = R.id.rv_tagName;
      RecyclerView rvTagName = rootView.findViewById(id);
      if (rvTagName == null) {
        break missingId;
      }

      // This line is reached only when rv_tagName was found, so rvTagName is non-null in any
      // returned holder. The root is only cast and is not searched for.
      return new KfTagViewBinding((LinearLayout) rootView, rvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
