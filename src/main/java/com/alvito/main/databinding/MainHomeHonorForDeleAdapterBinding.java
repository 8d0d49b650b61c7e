/*
 * Binds a card layout that holds a title bar and a list of the custom AutoPollRecyclerView type.
 * bind finds the arrow, top bar, list and two title texts by id, reuses the root as rllHonorFor,
 * and throws on the first child that is missing. The inflate overloads load the layout and then
 * call bind.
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
import com.alvito.main.view.AutoPollRecyclerView;
import com.github.easyview.EasyLinearLayout;

public final class MainHomeHonorForDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Same object as the root: bind casts rootView instead of looking up a child.
   */
  @NonNull
  public final EasyLinearLayout rllHonorFor;

  /**
   * Typed as the custom RecyclerView subclass, so a plain RecyclerView at this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView rv;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MainHomeHonorForDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlTopBar,
      @NonNull EasyLinearLayout rllHonorFor, @NonNull AutoPollRecyclerView rv,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlTopBar = rlTopBar;
    this.rllHonorFor = rllHonorFor;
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
  public static MainHomeHonorForDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeHonorForDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches here; attachment depends on
    // the flag below.
    View root = inflater.inflate(R.layout.main_home_honor_for_dele_adapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeHonorForDeleAdapterBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each null result breaks out with id left at the failing lookup; only the return at the end
    // exits the block normally.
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

      // This cast runs only after iv_arrow and rl_top_bar were found; a root of another type
      // throws ClassCastException here.
      EasyLinearLayout rllHonorFor = (EasyLinearLayout) rootView;

      id = R.id.rv;
      AutoPollRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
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

      return new MainHomeHonorForDeleAdapterBinding((EasyLinearLayout) rootView, ivArrow, rlTopBar,
          rllHonorFor, rv, tvSubTitle, tvTitle);
    }
    // Reports the first missing view by resource name, checked in the order iv_arrow, rl_top_bar,
    // rv, tv_sub_title, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
