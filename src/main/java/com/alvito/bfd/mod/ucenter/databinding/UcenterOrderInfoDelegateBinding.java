/*
 * Wraps the order-info delegate layout so callers get typed references to its eight required
 * children instead of searching for them. Both inflate overloads build the tree from
 * R.layout.ucenter_order_info_delegate and pass it to bind. bind is also called directly for a
 * tree that already exists, so every path fails the same way when a child is absent. Once built,
 * the binding holds final references and never looks anything up again.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyLinearLayout;

public final class UcenterOrderInfoDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to EasyLinearLayout, so a layout whose
   * root is another class throws ClassCastException there.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivTitleAllArrow;

  @NonNull
  public final LinearLayout llTitleAllOrder;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlOrderTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TextView tvTitleAllOrder;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * each argument is stored as given.
   */
  private UcenterOrderInfoDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivTitleAllArrow,
      @NonNull LinearLayout llTitleAllOrder, @NonNull RelativeLayout rlOrder,
      @NonNull RelativeLayout rlOrderTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvOrderText, @NonNull TextView tvTitleAllOrder) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTitleAllArrow = ivTitleAllArrow;
    this.llTitleAllOrder = llTitleAllOrder;
    this.rlOrder = rlOrder;
    this.rlOrderTitle = rlOrderTitle;
    this.rv = rv;
    this.tvOrderText = tvOrderText;
    this.tvTitleAllOrder = tvTitleAllOrder;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterOrderInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterOrderInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below. A null parent with attachToParent true therefore throws
    // NullPointerException at addView, before bind runs.
    View root = inflater.inflate(R.layout.ucenter_order_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterOrderInfoDelegateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_title_all_arrow;
      AppCompatImageView ivTitleAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAllArrow == null) {
        break missingId;
      }

      id = R.id.ll_title_all_order;
      LinearLayout llTitleAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAllOrder == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_order_title;
      RelativeLayout rlOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_order_text;
      TextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderText == null) {
        break missingId;
      }

      id = R.id.tv_title_all_order;
      TextView tvTitleAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAllOrder == null) {
        break missingId;
      }

      return new UcenterOrderInfoDelegateBinding((EasyLinearLayout) rootView, ivArrow,
          ivTitleAllArrow, llTitleAllOrder, rlOrder, rlOrderTitle, rv, tvOrderText,
          tvTitleAllOrder);
    }
    // id still holds the ID whose lookup failed. Lookups run in alphabetical order of field name,
    // so this is the first missing view in that order: if rv and tv_order_text are both absent,
    // the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
