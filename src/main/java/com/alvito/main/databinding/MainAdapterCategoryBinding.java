/*
 * Binds the main_adapter_category item layout, whose ConstraintLayout root holds seven required
 * child views found by id. inflate creates the item tree, optionally under a parent, and hands its
 * root to bind. bind resolves every child in a fixed order and returns a binding only when each is
 * present. The first missing id is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.ExclusivePriceView;
import com.alvito.main.view.MarkingPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainAdapterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExclusivePriceView exclusivePrice;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final MarkingPriceView markingPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding exists only after bind has found every child it stores.
   */
  private MainAdapterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExclusivePriceView exclusivePrice, @NonNull ImageView icon,
      @NonNull RoundedImageView image, @NonNull LinearLayout llPriceContainer,
      @NonNull MarkingPriceView markingPrice, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.exclusivePrice = exclusivePrice;
    this.icon = icon;
    this.image = image;
    this.llPriceContainer = llPriceContainer;
    this.markingPrice = markingPrice;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root bind needs; the parent, if
    // present, still provides layout params.
    View root = inflater.inflate(R.layout.main_adapter_category, parent, false);
    // attachToParent may be true only with a non-null parent, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdapterCategoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message below.
    int id;
    // Lookups stop at the first miss: if only title were absent, the six earlier lookups succeed,
    // id ends at R.id.title, and the message names title.
    missingId: {
      id = R.id.exclusive_price;
      ExclusivePriceView exclusivePrice = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrice == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.marking_price;
      MarkingPriceView markingPrice = ViewBindings.findChildViewById(rootView, id);
      if (markingPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // even when every child was found.
      return new MainAdapterCategoryBinding((ConstraintLayout) rootView, exclusivePrice, icon, image,
          llPriceContainer, markingPrice, price, title);
    }
    // Reached only through a break; the id still held is turned into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
