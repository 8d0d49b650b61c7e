/*
 * Binds the main_home_today_menu_adapter layout into final fields. inflate builds the tree, and
 * bind looks up the arrow, menu image, top bar and two text views by id. The EasyLinearLayout root
 * fills two fields, rootView and totleGroup, which hold the same object. Binding stops with a
 * NullPointerException naming the first missing id.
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

public final class MainHomeTodayMenuAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final EasyImageView ivTodayMenu;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Same object as getRoot(): bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final EasyLinearLayout totleGroup;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MainHomeTodayMenuAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull EasyImageView ivTodayMenu,
      @NonNull RelativeLayout rlTopBar, @NonNull EasyLinearLayout totleGroup,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTodayMenu = ivTodayMenu;
    this.rlTopBar = rlTopBar;
    this.totleGroup = totleGroup;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTodayMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTodayMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root to bind. addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_today_menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an EasyLinearLayout. The cast for totleGroup runs after the first three
   * lookups, so a wrong root type shows up as ClassCastException only when those three children
   * exist.
   */
  @NonNull
  public static MainHomeTodayMenuAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_today_menu;
      EasyImageView ivTodayMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayMenu == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // Taken from the root itself, because findChildViewById searches only below the root and
      // would never match the root's own id.
      EasyLinearLayout totleGroup = (EasyLinearLayout) rootView;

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

      return new MainHomeTodayMenuAdapterBinding((EasyLinearLayout) rootView, ivArrow, ivTodayMenu,
          rlTopBar, totleGroup, tvSubTitle, tvTitle);
    }
    // Example: a layout lacking tv_title passes the first five steps and breaks with id equal to
    // R.id.tv_title. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
