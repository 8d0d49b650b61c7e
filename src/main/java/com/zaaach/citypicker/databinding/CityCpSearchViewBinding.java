/*
 * Binds the search bar. bind finds the cancel text, clear-all image and search input by ID in that
 * order, then also exposes the ConstraintLayout root as cpSearchView. The dialog binding calls
 * bind on its included search view, so an error thrown here surfaces while that larger binding is
 * being built.
 */
package com.zaaach.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaaach.citypicker.R;

public final class CityCpSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpCancel;

  @NonNull
  public final ImageView cpClearAll;

  /**
   * Typed as EditText, so the element with the cp_search_box ID must be an EditText or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText cpSearchBox;

  @NonNull
  public final ConstraintLayout cpSearchView;

  private CityCpSearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpCancel,
      @NonNull ImageView cpClearAll, @NonNull EditText cpSearchBox,
      @NonNull ConstraintLayout cpSearchView) {
    this.rootView = rootView;
    this.cpCancel = cpCancel;
    this.cpClearAll = cpClearAll;
    this.cpSearchBox = cpSearchBox;
    this.cpSearchView = cpSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the search bar root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_cp_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_cancel;
      TextView cpCancel = rootView.findViewById(id);
      if (cpCancel == null) {
        break missingId;
      }

      id = R.id.cp_clear_all;
      ImageView cpClearAll = rootView.findViewById(id);
      if (cpClearAll == null) {
        break missingId;
      }

      id = R.id.cp_search_box;
      EditText cpSearchBox = rootView.findViewById(id);
      if (cpSearchBox == null) {
        break missingId;
      }

      // Cast only after all three children are found; the same view is stored as both rootView and
      // cpSearchView.
      ConstraintLayout cpSearchView = (ConstraintLayout) rootView;

      return new CityCpSearchViewBinding((ConstraintLayout) rootView, cpCancel, cpClearAll,
          cpSearchBox, cpSearchView);
    }
    // Only the first missing child is reported: if cp_cancel and cp_search_box are both absent,
    // the message names cp_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
