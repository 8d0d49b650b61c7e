/*
 * Binds the card and selection images of main_thank_card_category_adapter to typed fields. inflate
 * builds the layout and hands its root to bind, which finds both children and then constructs the
 * binding, or throws naming the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainThankCardCategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSelect;

  private MainThankCardCategoryAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCard, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainThankCardCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so a parent only supplies layout params; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static MainThankCardCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_thank_card_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainThankCardCategoryAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id holds each id before its lookup, so the break leaves the missing child's id for the error
    // below.
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups pass.
      return new MainThankCardCategoryAdapterBinding((RelativeLayout) rootView, ivCard, ivSelect);
    }
    // The failed id becomes a name such as com.alvito.main:id/iv_select in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
