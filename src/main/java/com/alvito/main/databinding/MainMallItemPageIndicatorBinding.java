package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_item_page_indicator}.
 */
public final class MainMallItemPageIndicatorBinding implements ViewBinding {
  /**
   * The root view of this binding, which is the same view that the binding's inflate methods
   * inflate.
   */
  @NonNull
  private final EasyRelativeLayout rootView;

  /**
   * A reference to a child view with an ID of {@link R.id#banner_image}.
   */
  @NonNull
  public final GifImageView bannerImage;

  /**
   * bannerImage is always non-null here, because bind checks it before calling this constructor.
   */
  private MainMallItemPageIndicatorBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull GifImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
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
  public static MainMallItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped for want of a parent to build
    // params from.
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
  public static MainMallItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind. The parent still supplies the root's layout params.
    final View view = inflater.inflate(R.layout.main_mall_item_page_indicator, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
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
  public static MainMallItemPageIndicatorBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The block exits early with id set to the view that could not be found. Normal completion
    // returns from inside it.
    missingId: {
      id = R.id.banner_image;
      GifImageView bannerImage = ViewBindings.findChildViewById(view, id);
      if (bannerImage == null) {
        break missingId;
      }

      // A root that is not an EasyRelativeLayout fails here with ClassCastException.
      return new MainMallItemPageIndicatorBinding((EasyRelativeLayout) view, bannerImage);
    }
    // The numeric ID becomes a readable resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
