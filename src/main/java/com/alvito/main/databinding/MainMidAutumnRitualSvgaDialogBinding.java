/*
 * Wraps the views of the mid-autumn ritual SVGA dialog layout in typed fields, so callers reach
 * them without their own lookups. Callers get an instance either from inflate, which builds the
 * layout and hands its root to bind, or from bind directly on an already inflated tree. bind
 * checks that all five required child views exist and throws before any instance is made if one is
 * absent. The fields are final and set once in the private constructor, so a binding always refers
 * to one fixed view tree.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.svg.SVGAImageView;
import com.alvito.main.R;

public final class MainMidAutumnRitualSvgaDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final SVGAImageView svgaMidAutumnOne;

  public final SVGAImageView svgaMidAutumnThree;

  public final SVGAImageView svgaMidAutumnTwo;

  public final TextView tvClickSvgaMidAutumnOne;

  public final TextView tvClickSvgaMidAutumnTwo;

  private MainMidAutumnRitualSvgaDialogBinding(RelativeLayout rootView, SVGAImageView svgaMidAutumnOne,
      SVGAImageView svgaMidAutumnThree, SVGAImageView svgaMidAutumnTwo,
      TextView tvClickSvgaMidAutumnOne, TextView tvClickSvgaMidAutumnTwo) {
    this.rootView = rootView;
    this.svgaMidAutumnOne = svgaMidAutumnOne;
    this.svgaMidAutumnThree = svgaMidAutumnThree;
    this.svgaMidAutumnTwo = svgaMidAutumnTwo;
    this.tvClickSvgaMidAutumnOne = tvClickSvgaMidAutumnOne;
    this.tvClickSvgaMidAutumnTwo = tvClickSvgaMidAutumnTwo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  public static MainMidAutumnRitualSvgaDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMidAutumnRitualSvgaDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added, and the returned view stays the layout root rather than parent. Attaching
    // happens below; if attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_mid_autumn_ritual_svga_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMidAutumnRitualSvgaDialogBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when one returns null and breaks out of this
    // labelled block, id names the first missing view in the order svga one, three, two, then the
    // two click texts.
    missingId: {
      id = R.id.svga_mid_autumn_one;
      SVGAImageView svgaMidAutumnOne = ViewBindings.findChildViewById(rootView, id);
      if (svgaMidAutumnOne == null) {
        break missingId;
      }

      id = R.id.svga_mid_autumn_three;
      SVGAImageView svgaMidAutumnThree = ViewBindings.findChildViewById(rootView, id);
      if (svgaMidAutumnThree == null) {
        break missingId;
      }

      id = R.id.svga_mid_autumn_two;
      SVGAImageView svgaMidAutumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgaMidAutumnTwo == null) {
        break missingId;
      }

      id = R.id.tv_click_svga_mid_autumn_one;
      TextView tvClickSvgaMidAutumnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSvgaMidAutumnOne == null) {
        break missingId;
      }

      id = R.id.tv_click_svga_mid_autumn_two;
      TextView tvClickSvgaMidAutumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSvgaMidAutumnTwo == null) {
        break missingId;
      }

      return new MainMidAutumnRitualSvgaDialogBinding((RelativeLayout) rootView, svgaMidAutumnOne,
          svgaMidAutumnThree, svgaMidAutumnTwo, tvClickSvgaMidAutumnOne, tvClickSvgaMidAutumnTwo);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
