/*
 * Wraps the main_ucenter_app_dele_adapter layout, whose root is a RoundRelativeLayout, and exposes
 * its single RecyclerView child as rv. inflate builds the tree and hands it to bind, which looks
 * up rv and throws if it is absent, so rv is never null on a constructed instance.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class MainUcenterAppDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private MainUcenterAppDeleAdapterBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUcenterAppDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUcenterAppDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so parent only contributes layout parameters. If the flag
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.main_ucenter_app_dele_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUcenterAppDeleAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // If no view with this id exists under the root, control jumps out of the block and the
      // error below reports rv by resource name.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing rv is reported first. A root of another
      // class then fails with a ClassCastException.
      return new MainUcenterAppDeleAdapterBinding((RoundRelativeLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
