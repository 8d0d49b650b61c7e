/*
 * Binds the user_personal_info_item layout. inflate creates the row's view tree, and bind resolves
 * its four required children, a ConstraintLayout and three TextViews, under a LinearLayout root.
 * The lookups share one id variable and stop at the first absent view, whose full resource name
 * goes into a NullPointerException. Callers get either a fully populated binding or an exception.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserPersonalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserName;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass; any other
   * class makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView ivPersonalInfoArrow;

  @NonNull
  public final TextView tvPersonalInfoName;

  @NonNull
  public final TextView tvPersonalInfoValue;

  private UserPersonalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserName, @NonNull TextView ivPersonalInfoArrow,
      @NonNull TextView tvPersonalInfoName, @NonNull TextView tvPersonalInfoValue) {
    this.rootView = rootView;
    this.clUserName = clUserName;
    this.ivPersonalInfoArrow = ivPersonalInfoArrow;
    this.tvPersonalInfoName = tvPersonalInfoName;
    this.tvPersonalInfoValue = tvPersonalInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the row's root, not parent. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.user_personal_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoItemBinding bind(@NonNull View rootView) {
    // Lookups run in this order: cl_user_name, iv_personal_info_arrow, tv_personal_info_name,
    // tv_personal_info_value. If only the last is absent, three lookups succeed, id becomes
    // R.id.tv_personal_info_value, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.cl_user_name;
      ConstraintLayout clUserName = ViewBindings.findChildViewById(rootView, id);
      if (clUserName == null) {
        break missingId;
      }

      id = R.id.iv_personal_info_arrow;
      TextView ivPersonalInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalInfoArrow == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_name;
      TextView tvPersonalInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoName == null) {
        break missingId;
      }

      id = R.id.tv_personal_info_value;
      TextView tvPersonalInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoValue == null) {
        break missingId;
      }

      return new UserPersonalInfoItemBinding((LinearLayout) rootView, clUserName,
          ivPersonalInfoArrow, tvPersonalInfoName, tvPersonalInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
