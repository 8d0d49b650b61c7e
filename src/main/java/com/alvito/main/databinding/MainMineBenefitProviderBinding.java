/*
 * Binds the benefit provider item: a RelativeLayout root with an icon, a text and a RoundTextView
 * counter. inflate builds the layout and passes its root to bind. bind casts the root first, then
 * resolves the three children and throws NullPointerException naming the first missing one.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainMineBenefitProviderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, since bind passes the cast root for both constructor arguments.
   */
  public final RelativeLayout itemContainer;

  public final ImageView ivWelSig;

  public final TextView tvSigText;

  /**
   * Typed as RoundTextView, so the view found under this id must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  public final RoundTextView tvWelSigCount;

  private MainMineBenefitProviderBinding(RelativeLayout rootView, RelativeLayout itemContainer,
      ImageView ivWelSig, TextView tvSigText, RoundTextView tvWelSigCount) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivWelSig = ivWelSig;
    this.tvSigText = tvSigText;
    this.tvWelSigCount = tvWelSigCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MainMineBenefitProviderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainMineBenefitProviderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params only; the root is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_benefit_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainMineBenefitProviderBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type surfaces as ClassCastException ahead of any
      // missing-view error.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.iv_wel_sig;
      ImageView ivWelSig = ViewBindings.findChildViewById(rootView, id);
      if (ivWelSig == null) {
        break missingId;
      }

      id = R.id.tv_sig_text;
      TextView tvSigText = ViewBindings.findChildViewById(rootView, id);
      if (tvSigText == null) {
        break missingId;
      }

      id = R.id.tv_wel_sig_count;
      RoundTextView tvWelSigCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWelSigCount == null) {
        break missingId;
      }

      return new MainMineBenefitProviderBinding((RelativeLayout) rootView, relativeLayout, ivWelSig,
          tvSigText, tvWelSigCount);
    }
    // Only reached by a break, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
