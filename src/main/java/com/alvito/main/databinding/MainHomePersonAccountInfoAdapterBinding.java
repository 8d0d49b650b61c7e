/*
 * Binding for main_home_person_account_info_adapter. Its LinearLayout root, also exposed as
 * itemContainer, holds an amount-type ImageView and three TextViews for the amount's name, number
 * and unit. The inflate overloads build the tree and attach it to a parent only when asked, then
 * pass it to bind. bind treats the root as the container, looks up the other four children by id,
 * and returns the binding only if all of them are present.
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
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainHomePersonAccountInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivAmountType;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountNumber;

  @NonNull
  public final TextView tvAmountUnit;

  private MainHomePersonAccountInfoAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivAmountType,
      @NonNull TextView tvAmountName, @NonNull TextView tvAmountNumber,
      @NonNull TextView tvAmountUnit) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivAmountType = ivAmountType;
    this.tvAmountName = tvAmountName;
    this.tvAmountNumber = tvAmountNumber;
    this.tvAmountUnit = tvAmountUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePersonAccountInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePersonAccountInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the row take layout params suited to that parent, and
    // keeps the inflated row, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.main_home_person_account_info_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePersonAccountInfoAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The container is the root view itself, cast rather than looked up, so it has no id check
      // and can never be the reported missing view. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout itemContainer = (LinearLayout) rootView;
      // The four lookups run in the order iv_amount_type, tv_amount_name, tv_amount_number,
      // tv_amount_unit; id keeps the value of the one that failed.
      id = R.id.iv_amount_type;
      ImageView ivAmountType = rootView.findViewById(id);
      if (ivAmountType == null) {
        break missingId;
      }

      id = R.id.tv_amount_name;
      TextView tvAmountName = rootView.findViewById(id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_amount_number;
      TextView tvAmountNumber = rootView.findViewById(id);
      if (tvAmountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      return new MainHomePersonAccountInfoAdapterBinding((LinearLayout) rootView, itemContainer,
          ivAmountType, tvAmountName, tvAmountNumber, tvAmountUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
