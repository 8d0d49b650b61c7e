/*
 * Binds a row layout with a LinearLayout root to its logo image and two text views so callers can
 * use fields instead of lookups. inflate creates the view tree and always finishes through bind.
 * bind checks the logo, then the amount, then the title, and constructs the binding only when none
 * of them is missing.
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

public final class HomeAccountAmountVertivalAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAmountLogo;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvTitle;

  private HomeAccountAmountVertivalAdapterBinding(@NonNull LinearLayout rootView,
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
  public static HomeAccountAmountVertivalAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccountAmountVertivalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. The view is attached separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_account_amount_vertival_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccountAmountVertivalAdapterBinding bind(@NonNull View rootView) {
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

      // This point is reached only when every lookup succeeded. The root must really be a
      // LinearLayout or the cast throws.
      return new HomeAccountAmountVertivalAdapterBinding((LinearLayout) rootView, ivAmountLogo,
          tvAmt, tvTitle);
    }
    // Turns the failing id into its resource name for the message. If only tv_title is absent, the
    // first two lookups pass and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
