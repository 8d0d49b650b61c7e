/*
 * Inflates main_goods_tags_item, or binds an existing tree from it, and exposes a LinearLayout
 * root with an ImageView, a nested LinearLayout and three TextViews as final fields. Both inflate
 * overloads end in bind, which checks the five children in declaration order. A binding is only
 * constructed when all five are non-null; otherwise the first missing one is named in a
 * NullPointerException.
 */
package com.alvito.main.databinding;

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

import com.alvito.main.R;

public final class MainGoodsTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llFullReduction;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTicket;

  private MainGoodsTagsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecommend,
      @NonNull LinearLayout llFullReduction, @NonNull TextView tvFullReduction,
      @NonNull TextView tvOther, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
    this.llFullReduction = llFullReduction;
    this.tvFullReduction = tvFullReduction;
    this.tvOther = tvOther;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGoodsTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; use the three-argument
    // overload when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGoodsTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_goods_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGoodsTagsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks here with id left at that child. For example, with iv_recommend and
    // ll_full_reduction present but tv_full_reduction missing, the message names tv_full_reduction
    // and tv_other and tv_ticket are not checked.
    missingId: {
      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.ll_full_reduction;
      LinearLayout llFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (llFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new MainGoodsTagsItemBinding((LinearLayout) rootView, ivRecommend, llFullReduction,
          tvFullReduction, tvOther, tvTicket);
    }
    // getResourceName converts the failed integer id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
