/*
 * Binds the user_balance_flow_empty_view layout, whose LinearLayout root must contain an ImageView
 * with ID iv_image and a TextView with ID tv_tip. inflate creates the tree and hands it to bind,
 * which returns a holder for both views or throws a NullPointerException naming the first absent
 * ID.
 */
package com.alvito.user.databinding;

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

import com.alvito.user.R;

public final class UserBalanceFlowEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTip;

  private UserBalanceFlowEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBalanceFlowEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the returned root is detached and its XML layout_
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBalanceFlowEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.user_balance_flow_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBalanceFlowEmptyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must also be a LinearLayout or the
      // cast throws.
      return new UserBalanceFlowEmptyViewBinding((LinearLayout) rootView, ivImage, tvTip);
    }
    // id names the lookup that failed. If both views are absent it is iv_image, because the tv_tip
    // check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
