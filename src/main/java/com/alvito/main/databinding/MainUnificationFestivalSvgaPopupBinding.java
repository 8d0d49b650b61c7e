/*
 * Binds the main_unification_festival_svga_popup layout: a RelativeLayout root holding four
 * SVGAImageView children and one TextView. inflate produces the view tree and delegates to bind.
 * bind resolves the five children by id in a fixed order and only then builds the instance, so all
 * five fields are non-null afterwards. The fields are final, and no other state is kept.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.svg.SVGAImageView;
import com.alvito.main.R;

public final class MainUnificationFestivalSvgaPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are ordered alphabetically by name, so Fourth precedes One, Three and Two. The
   * ordering follows the names, not the numbers in them.
   */
  @NonNull
  public final SVGAImageView svgaIvAnimationUrlFourth;

  @NonNull
  public final SVGAImageView svgaIvAnimationUrlOne;

  @NonNull
  public final SVGAImageView svgaIvAnimationUrlThree;

  @NonNull
  public final SVGAImageView svgaIvAnimationUrlTwo;

  @NonNull
  public final TextView tvNextAutoPlay;

  private MainUnificationFestivalSvgaPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaIvAnimationUrlFourth,
      @NonNull SVGAImageView svgaIvAnimationUrlOne,
      @NonNull SVGAImageView svgaIvAnimationUrlThree, @NonNull SVGAImageView svgaIvAnimationUrlTwo,
      @NonNull TextView tvNextAutoPlay) {
    this.rootView = rootView;
    this.svgaIvAnimationUrlFourth = svgaIvAnimationUrlFourth;
    this.svgaIvAnimationUrlOne = svgaIvAnimationUrlOne;
    this.svgaIvAnimationUrlThree = svgaIvAnimationUrlThree;
    this.svgaIvAnimationUrlTwo = svgaIvAnimationUrlTwo;
    this.tvNextAutoPlay = tvNextAutoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUnificationFestivalSvgaPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUnificationFestivalSvgaPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so parent only shapes the layout parameters and attaching
    // happens explicitly after this call.
    View root = inflater.inflate(R.layout.main_unification_festival_svga_popup, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUnificationFestivalSvgaPopupBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves the block with id still holding that view's id.
    // svga_iv_animation_url_fourth is checked first, so a layout missing both fourth and one
    // reports only fourth.
    missingId: {
      id = R.id.svga_iv_animation_url_fourth;
      // The result is cast to SVGAImageView at assignment, so a view with this id but another
      // class raises a ClassCastException instead of taking the missing-id path.
      SVGAImageView svgaIvAnimationUrlFourth = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvAnimationUrlFourth == null) {
        break missingId;
      }

      id = R.id.svga_iv_animation_url_one;
      SVGAImageView svgaIvAnimationUrlOne = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvAnimationUrlOne == null) {
        break missingId;
      }

      id = R.id.svga_iv_animation_url_three;
      SVGAImageView svgaIvAnimationUrlThree = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvAnimationUrlThree == null) {
        break missingId;
      }

      id = R.id.svga_iv_animation_url_two;
      SVGAImageView svgaIvAnimationUrlTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvAnimationUrlTwo == null) {
        break missingId;
      }

      id = R.id.tv_next_auto_play;
      TextView tvNextAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAutoPlay == null) {
        break missingId;
      }

      // Reached only when all five children were found. A root that is not a RelativeLayout fails
      // this cast.
      return new MainUnificationFestivalSvgaPopupBinding((RelativeLayout) rootView,
          svgaIvAnimationUrlFourth, svgaIvAnimationUrlOne, svgaIvAnimationUrlThree,
          svgaIvAnimationUrlTwo, tvNextAutoPlay);
    }
    // The resource name puts the readable id into the message, and Resources.NotFoundException is
    // thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
