/*
 * Binds the views of main_home_employee_prot_dele_adapter: an arrow, two EasyImageViews, a
 * RelativeLayout and two TextViews under an EasyLinearLayout root. inflate passes the inflated
 * root to bind. bind resolves each child by id and throws a NullPointerException naming the first
 * missing one. The root is stored as both rootView and tolLayout, so in every instance the two are
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;

public final class MainHomeEmployeeProtDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final EasyImageView ivHealth;

  @NonNull
  public final EasyImageView ivInsurance;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Not looked up by id; bind assigns the cast root, so it equals getRoot().
   */
  @NonNull
  public final EasyLinearLayout tolLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MainHomeEmployeeProtDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull EasyImageView ivHealth,
      @NonNull EasyImageView ivInsurance, @NonNull RelativeLayout rlTopBar,
      @NonNull EasyLinearLayout tolLayout, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHealth = ivHealth;
    this.ivInsurance = ivInsurance;
    this.rlTopBar = rlTopBar;
    this.tolLayout = tolLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEmployeeProtDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmployeeProtDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.main_home_employee_prot_dele_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEmployeeProtDeleAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With iv_arrow found and iv_health missing, the break leaves id at R.id.iv_health, since each
    // id is assigned before its lookup.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_health;
      // Typed as EasyImageView, so a view with this id of another class throws ClassCastException
      // instead of breaking.
      EasyImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      EasyImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id, so a later miss still reports
      // tv_sub_title or tv_title; a root that is not an EasyLinearLayout throws ClassCastException
      // here, before those lookups run.
      EasyLinearLayout tolLayout = (EasyLinearLayout) rootView;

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

      // rootView and tolLayout receive the same cast root.
      return new MainHomeEmployeeProtDeleAdapterBinding((EasyLinearLayout) rootView, ivArrow,
          ivHealth, ivInsurance, rlTopBar, tolLayout, tvSubTitle, tvTitle);
    }
    // Reached only through a break. A missing tv_title gives a message ending in
    // "com.alvito.main:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
