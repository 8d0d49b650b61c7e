package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_king_kong_extend_popup}.
 */
public final class MainMallKingKongExtendPopupBinding implements ViewBinding {
  /**
   * The root view of this binding, which is the same view that the binding's inflate methods
   * inflate.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  /**
   * A reference to a child view with an ID of {@link R.id#iv_dismiss}.
   */
  @NonNull
  public final AppCompatImageView ivDismiss;

  /**
   * A reference to a child view with an ID of {@link R.id#rv}.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * ivDismiss and rv are both required and are checked for null in bind before this runs.
   */
  private MainMallKingKongExtendPopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivDismiss, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rv = rv;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class from the given {@code LayoutInflater}. This method is equivalent to calling
   * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater, null, false)}.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallKingKongExtendPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into params and are lost.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class from the given {@code LayoutInflater}. This method either inflates the layout into
   * a new instance of the corresponding view class, or, if {@code attachToParent} is {@code true},
   * {@code parent} must be non-null, and this inflated layout will be added as a child to {@code parent}.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout.
   * @param parent The root or a parent of the root of the view hierarchy that this inflated
   *     layout will potentially be added to, if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether to add the inflated layout as a child of {@code parent}.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallKingKongExtendPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind searches the right view. The
    // parent only shapes the root's layout params.
    final View view = inflater.inflate(R.layout.main_mall_king_kong_extend_popup, parent, false);
    // parent may be null per its annotation, but combining null with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind the required views within the given layout {@code rootView}.
   *
   * @param view The view to be used for resolving child views during the binding.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallKingKongExtendPopupBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // A break leaves id holding the first missing view: iv_dismiss is tried before rv.
    missingId: {
      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(view, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(view, id);
      if (rv == null) {
        break missingId;
      }

      // Passing a view whose root is not an EasyLinearLayout throws ClassCastException here.
      return new MainMallKingKongExtendPopupBinding((EasyLinearLayout) view, ivDismiss, rv);
    }
    // The missing ID is resolved to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
