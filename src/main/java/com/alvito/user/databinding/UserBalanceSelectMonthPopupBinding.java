/*
 * Binds the user_balance_select_month_popup layout, which has a LinearLayout root holding a
 * WheelView picker and three TextViews. inflate builds the tree and bind checks the four IDs in
 * order: picker, tv_cancel, tv_confirm, tv_title. The returned holder keeps those references for
 * the binding's lifetime. Nothing here fills the wheel or sets listeners; callers do that through
 * the public fields.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.alvito.user.R;

public final class UserBalanceSelectMonthPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A WheelView from the com.contrarywind library. bind only checks that a view with this ID
   * exists and casts it; if the layout puts another view type under this ID, the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final WheelView picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private UserBalanceSelectMonthPopupBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView picker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBalanceSelectMonthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shorthand for inflating with no parent and no attachment, which suits a
    // root that will be placed into a popup by other code.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBalanceSelectMonthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the root's layout_
    // attributes for that parent without adding the view yet.
    View root = inflater.inflate(R.layout.user_balance_select_month_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBalanceSelectMonthPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.picker;
      WheelView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new UserBalanceSelectMonthPopupBinding((LinearLayout) rootView, picker, tvCancel,
          tvConfirm, tvTitle);
    }
    // For example, if tv_confirm is absent, id was last set to R.id.tv_confirm, so that resource
    // name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
