/*
 * Binds the kf_investigate_item layout, a LinearLayout root with one required TextView. inflate
 * creates the layout and passes it to bind. bind fails with a NullPointerException if
 * investigate_item_tv_name is absent.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfInvestigateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investigateItemTvName;

  private KfInvestigateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView investigateItemTvName) {
    this.rootView = rootView;
    this.investigateItemTvName = investigateItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfInvestigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfInvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_investigate_item, parent, false);
    // parent must be non-null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfInvestigateItemBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; a null result throws straight away, naming the ID.
    int id = R.id.investigate_item_tv_name;
    TextView investigateItemTvName = rootView.findViewById(id);
    if (investigateItemTvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root and throws ClassCastException for any other type.
    return new KfInvestigateItemBinding((LinearLayout) rootView, investigateItemTvName);
  }
}
