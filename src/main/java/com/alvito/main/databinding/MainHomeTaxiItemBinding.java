/*
 * Binds the main_home_taxi_item layout, whose root is a plain LinearLayout rather than one of the
 * Easy layouts. The root holds a car image, an EasyTextView action and a tips text. inflate
 * creates the tree and calls bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyTextView;

public final class MainHomeTaxiItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaxiCar;

  @NonNull
  public final EasyTextView tvTaxiAction;

  @NonNull
  public final TextView tvTaxiTips;

  private MainHomeTaxiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTaxiCar,
      @NonNull EasyTextView tvTaxiAction, @NonNull TextView tvTaxiTips) {
    this.rootView = rootView;
    this.ivTaxiCar = ivTaxiCar;
    this.tvTaxiAction = tvTaxiAction;
    this.tvTaxiTips = tvTaxiTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTaxiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTaxiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. Passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_home_taxi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTaxiItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_taxi_car;
      ImageView ivTaxiCar = ViewBindings.findChildViewById(rootView, id);
      if (ivTaxiCar == null) {
        break missingId;
      }

      id = R.id.tv_taxi_action;
      // findChildViewById is generic over its result type. If the view with this id is not an
      // EasyTextView, the assignment fails with ClassCastException instead of taking the
      // missing-view path.
      EasyTextView tvTaxiAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiAction == null) {
        break missingId;
      }

      id = R.id.tv_taxi_tips;
      TextView tvTaxiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiTips == null) {
        break missingId;
      }

      // Built only once all three lookups have succeeded.
      return new MainHomeTaxiItemBinding((LinearLayout) rootView, ivTaxiCar, tvTaxiAction,
          tvTaxiTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
