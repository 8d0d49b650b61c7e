/*
 * Binds the home_sign_task_simle_delegate layout, an EasyLinearLayout root holding a header row,
 * two text views, an arrow icon and a RecyclerView, to typed final fields. inflate builds the tree
 * and always finishes through bind. bind looks up the five required descendants in turn and
 * refuses to build a partial binding.
 */
package com.alvito.baifude.mod.home.databinding;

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

import com.alvito.baifude.mod.home.R;
import com.github.easyview.EasyLinearLayout;

public final class HomeSignTaskSimleDelegateBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeSignTaskSimleDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rv, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlTop = rlTop;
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
  public static HomeSignTaskSimleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument form with no parent, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSignTaskSimleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root. That root is what
    // bind must receive, not the parent.
    View root = inflater.inflate(R.layout.home_sign_task_simle_delegate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSignTaskSimleDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id left at its ID. If rv is absent, for instance, iv_arrow
    // and rl_top are found first, id equals R.id.rv, and the error names rv.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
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

      // The root cast throws ClassCastException if the layout's top view is not an
      // EasyLinearLayout.
      return new HomeSignTaskSimleDelegateBinding((EasyLinearLayout) rootView, ivArrow, rlTop, rv,
          tvSubTitle, tvTitle);
    }
    // getResourceName gives the package-qualified name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
