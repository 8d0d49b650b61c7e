/*
 * Wraps the root of the main_mall_coupon_provider layout together with its arrow, linkClick,
 * recyclerView, tips and title views. inflate creates the layout and hands the root to bind, which
 * looks up each view by id in the order listed. bind either returns a binding holding all five
 * views or throws, naming the resource of the first view it could not find.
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

public final class MainMallCouponProviderBinding implements ViewBinding {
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

  private MainMallCouponProviderBinding(@NonNull ConstraintLayout rootView,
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
  public static MainMallCouponProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallCouponProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, so
    // calling this with attachToParent true and a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.main_mall_coupon_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallCouponProviderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the single throw below. At that
    // point id still holds the id whose lookup returned null.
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

      // Every reference passed here was checked non-null above. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new MainMallCouponProviderBinding((ConstraintLayout) rootView, arrow, linkClick,
          recyclerView, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
