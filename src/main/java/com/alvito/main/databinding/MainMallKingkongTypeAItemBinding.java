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

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_kingkong_type_a_item}.
 */
public final class MainMallKingkongTypeAItemBinding implements ViewBinding {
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
  public final ImageView ivImage;

  /**
   * A reference to a child view with an ID of {@link R.id#ll_container}.
   */
  @NonNull
  public final RelativeLayout llContainer;

  /**
   * A reference to a child view with an ID of {@link R.id#tv_name}.
   */
  @NonNull
  public final TextView tvName;

  /**
   * llContainer and rootView are the same RelativeLayout, as bind passes the root for both.
   */
  private MainMallKingkongTypeAItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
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
  public static MainMallKingkongTypeAItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root are dropped.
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
  public static MainMallKingkongTypeAItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. The parent is used only for
    // layout params.
    final View view = inflater.inflate(R.layout.main_mall_kingkong_type_a_item, parent, false);
    // A null parent here throws NullPointerException when attachToParent is true.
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
  public static MainMallKingkongTypeAItemBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is set before each lookup, so a break names the first absent view in the order iv_hot,
    // iv_image, tv_name.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(view, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(view, id);
      if (ivImage == null) {
        break missingId;
      }

      // ll_container is the root's own ID. Child lookup covers only descendants, so the root is
      // reused by cast and id is untouched. A non-RelativeLayout root throws ClassCastException.
      RelativeLayout llContainer = (RelativeLayout) view;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      return new MainMallKingkongTypeAItemBinding((RelativeLayout) view, ivHot, ivImage, llContainer,
          tvName);
    }
    // The numeric ID becomes its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
