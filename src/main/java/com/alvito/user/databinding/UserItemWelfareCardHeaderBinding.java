/*
 * Gives typed, final access to an arrow image and two text views inside the RelativeLayout root of
 * user_item_welfare_card_header. inflate builds that layout and hands its root to bind. bind looks
 * up the three children in order and returns a binding only when all are present; otherwise it
 * throws with the first missing id's resource name.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserItemWelfareCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBudgetArrow;

  @NonNull
  public final TextView tvBudgetGoToUse;

  @NonNull
  public final TextView tvBudgetShowName;

  private UserItemWelfareCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBudgetArrow, @NonNull TextView tvBudgetGoToUse,
      @NonNull TextView tvBudgetShowName) {
    this.rootView = rootView;
    this.ivBudgetArrow = ivBudgetArrow;
    this.tvBudgetGoToUse = tvBudgetGoToUse;
    this.tvBudgetShowName = tvBudgetShowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWelfareCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemWelfareCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_welfare_card_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView on a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWelfareCardHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The order matters only for error reporting: if both text views are missing, the message
      // names tv_budget_go_to_use because it is checked first.
      id = R.id.iv_budget_arrow;
      ImageView ivBudgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetArrow == null) {
        break missingId;
      }

      id = R.id.tv_budget_go_to_use;
      TextView tvBudgetGoToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetGoToUse == null) {
        break missingId;
      }

      id = R.id.tv_budget_show_name;
      TextView tvBudgetShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetShowName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose top-level view is another
      // class fails with ClassCastException.
      return new UserItemWelfareCardHeaderBinding((RelativeLayout) rootView, ivBudgetArrow,
          tvBudgetGoToUse, tvBudgetShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
