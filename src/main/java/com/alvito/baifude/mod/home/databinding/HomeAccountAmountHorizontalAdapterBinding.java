/*
 * Wraps one inflated row layout whose root is a LinearLayout and keeps direct references to its
 * logo image and two text views. inflate loads the layout and passes the root to bind. bind looks
 * up each child by id in field order and builds the instance only when all three are found;
 * otherwise it throws. Callers then read the public fields instead of searching the view tree
 * again.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;

public final class HomeAccountAmountHorizontalAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAmountLogo;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvTitle;

  private HomeAccountAmountHorizontalAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAmountLogo, @NonNull TextView tvAmt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAmountLogo = ivAmountLogo;
    this.tvAmt = tvAmt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAccountAmountHorizontalAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccountAmountHorizontalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Adding happens below only on request, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.home_account_amount_horizontal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccountAmountHorizontalAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_amount_logo;
      AppCompatImageView ivAmountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountLogo == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeAccountAmountHorizontalAdapterBinding((LinearLayout) rootView, ivAmountLogo,
          tvAmt, tvTitle);
    }
    // id still holds the last id checked, so the message names the first absent view. For example,
    // if the logo is found but tv_amt is not, the message names tv_amt and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
