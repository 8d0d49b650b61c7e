/*
 * Binds the views of main_home_employee_care_dele_adapter, whose root is an EasyLinearLayout and
 * whose children include a RelativeLayout, an arrow image, two TextViews and a RecyclerView.
 * inflate produces the root and bind resolves the five children by id in order. bind throws a
 * NullPointerException for the first missing child, so every returned instance has all its fields
 * set.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;

public final class MainHomeEmployeeCareDeleAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike the card bindings, no public field
   * aliases it.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MainHomeEmployeeCareDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlTopBar,
      @NonNull RecyclerView rv, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlTopBar = rlTopBar;
    this.rv = rv;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEmployeeCareDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmployeeCareDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs; parent only
    // supplies LayoutParams unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.main_home_employee_care_dele_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEmployeeCareDeleAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_arrow and rl_top_bar are found but rv is not, id still holds R.id.rv at the break,
    // because each id is stored before its lookup.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view found under this id that is not a RecyclerView throws ClassCastException on
      // assignment rather than taking the break.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an EasyLinearLayout; it runs only after all five
      // lookups succeed.
      return new MainHomeEmployeeCareDeleAdapterBinding((EasyLinearLayout) rootView, ivArrow,
          rlTopBar, rv, tvSubTitle, tvTitle);
    }
    // Reached only through a break. A missing rv gives a message ending in
    // "com.alvito.main:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
