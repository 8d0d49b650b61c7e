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

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_king_kong_extend_adapter}.
 */
public final class MainMallKingKongExtendAdapterBinding implements ViewBinding {
  /**
   * The root view of this binding, which is the same view that the binding's inflate methods
   * inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to a child view with an ID of {@link R.id#iv_icon}.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A reference to a child view with an ID of {@link R.id#tv_name}.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Both child views are required. This constructor is reached only after bind has found each of
   * them.
   */
  private MainMallKingKongExtendAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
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
  public static MainMallKingKongExtendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element are dropped.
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
  public static MainMallKingKongExtendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs. With true, the
    // parent would be returned. The parent is still used to create the root's layout params.
    final View view = inflater.inflate(R.layout.main_mall_king_kong_extend_adapter, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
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
  public static MainMallKingKongExtendAdapterBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is updated before each lookup, so a break names the first missing view in this order:
    // iv_icon, then tv_name.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MainMallKingKongExtendAdapterBinding((RelativeLayout) view, ivIcon, tvName);
    }
    // getResourceName yields the "package:type/entry" form of the missing ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
