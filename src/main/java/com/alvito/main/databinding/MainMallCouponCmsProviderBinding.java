/*
 * Gives typed access to the views of the main_mall_coupon_cms_provider layout, so callers do no
 * lookups by id themselves. Both inflate overloads build the layout and pass its root to bind.
 * bind finds five required child views in a fixed order and throws at the first one that is
 * missing. On success it wraps the root, cast to ConstraintLayout, together with those views in an
 * object whose fields never change.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMallCouponCmsProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final View linkClick;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private MainMallCouponCmsProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow, @NonNull View linkClick, @NonNull RecyclerView recyclerView,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.linkClick = linkClick;
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallCouponCmsProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallCouponCmsProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens by hand below, which means parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_mall_coupon_cms_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallCouponCmsProviderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view.
    // For example, if arrow is found but link_click is not, id stays R.id.link_click and the error
    // names that entry.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.link_click;
      View linkClick = ViewBindings.findChildViewById(rootView, id);
      if (linkClick == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast only succeeds if the layout root is a ConstraintLayout. A root of any other type
      // fails with a ClassCastException rather than the missing-view message.
      return new MainMallCouponCmsProviderBinding((ConstraintLayout) rootView, arrow, linkClick,
          recyclerView, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
