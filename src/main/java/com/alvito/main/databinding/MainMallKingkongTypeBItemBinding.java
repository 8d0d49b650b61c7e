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
 * A view binding for the (main) layout resource {@link R.layout#main_mall_kingkong_type_b_item}.
 */
public final class MainMallKingkongTypeBItemBinding implements ViewBinding {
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
   * A reference to a child view with an ID of {@link R.id#rl_container}.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * A reference to a child view with an ID of {@link R.id#rl_img}.
   */
  @NonNull
  public final RelativeLayout rlImg;

  /**
   * A reference to a child view with an ID of {@link R.id#tv_name}.
   */
  @NonNull
  public final TextView tvName;

  /**
   * rlContainer and rootView are the same object. rlImg, by contrast, is a separate descendant
   * found by lookup.
   */
  private MainMallKingkongTypeBItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivImage = ivImage;
    this.rlContainer = rlContainer;
    this.rlImg = rlImg;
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
  public static MainMallKingkongTypeBItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped.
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
  public static MainMallKingkongTypeBItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be returned for bind, so attachToRoot is false. The parent still
    // supplies layout params of the matching type.
    final View view = inflater.inflate(R.layout.main_mall_kingkong_type_b_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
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
  public static MainMallKingkongTypeBItemBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The lookup order iv_hot, iv_image, rl_img, tv_name decides which view is named when several
    // are missing.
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

      // rl_container is the root's own ID, and findChildViewById searches only descendants, so the
      // root is cast rather than looked up. id keeps the previous value, since this step cannot
      // report a missing view.
      RelativeLayout rlContainer = (RelativeLayout) view;

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(view, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      return new MainMallKingkongTypeBItemBinding((RelativeLayout) view, ivHot, ivImage,
          rlContainer, rlImg, tvName);
    }
    // The missing ID is translated to its resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
