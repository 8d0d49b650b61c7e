package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_kk_adapter}.
 */
public final class MainMallKkAdapterBinding implements ViewBinding {
  /**
   * The root view of this binding, which is the same view that the binding's inflate methods
   * inflate.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to a child view with an ID of {@link R.id#iv_hot}.
   */
  @NonNull
  public final ImageView ivHot;

  /**
   * A reference to a child view with an ID of {@link R.id#iv_image}.
   */
  @NonNull
  public final EasyImageView ivImage;

  /**
   * A reference to a child view with an ID of {@link R.id#tv_name}.
   */
  @NonNull
  public final TextView tvName;

  /**
   * All three child views are required. bind guarantees each is non-null before calling here.
   */
  private MainMallKkAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHot,
      @NonNull EasyImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImage = ivImage;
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
  public static MainMallKkAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unused.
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
  public static MainMallKkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root instead of the parent, so bind searches the
    // inflated layout. The parent only provides layout params.
    final View view = inflater.inflate(R.layout.main_mall_kk_adapter, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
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
  public static MainMallKkAdapterBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id always names the lookup in progress, so the first missing view of iv_hot, iv_image,
    // tv_name is the one reported.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(view, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      EasyImageView ivImage = ViewBindings.findChildViewById(view, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MainMallKkAdapterBinding((RelativeLayout) view, ivHot, ivImage, tvName);
    }
    // getResourceName gives the "package:type/entry" form of the ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
