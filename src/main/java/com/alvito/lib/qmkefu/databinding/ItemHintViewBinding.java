/*
 * Binds the hint item layout, a RelativeLayout root with one TextView, to typed fields. inflate
 * builds the view, and bind finds the TextView by id, throwing a NullPointerException that names
 * it when it is absent.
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

public final class ItemHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHintView;

  private ItemHintViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHintView) {
    this.rootView = rootView;
    this.tvHintView = tvHintView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root; addView then attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHintViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path can name tv_hintView.
      id = R.id.tv_hintView;
      TextView tvHintView = rootView.findViewById(id);
      if (tvHintView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ItemHintViewBinding((RelativeLayout) rootView, tvHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
