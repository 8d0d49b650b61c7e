/*
 * Binds the advisory-type item to typed fields: its RoundRelativeLayout root, exposed again as
 * itemContainer, and a name TextView. bind looks up only the TextView and throws naming it when it
 * is absent.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class ItemKefuAdvisoryTypesBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout itemContainer;

  @NonNull
  public final TextView tvName;

  private ItemKefuAdvisoryTypesBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout itemContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKefuAdvisoryTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKefuAdvisoryTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root with the parent's layout params.
    View root = inflater.inflate(R.layout.item_kefu_advisory_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKefuAdvisoryTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemContainer is the root cast directly, so it is never null and needs no lookup; the cast
      // fails if the layout root is another type.
      RoundRelativeLayout itemContainer = (RoundRelativeLayout) rootView;

      // The only break follows this lookup, so id always holds tv_name on the error path.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemKefuAdvisoryTypesBinding((RoundRelativeLayout) rootView, itemContainer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
