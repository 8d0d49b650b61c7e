/*
 * Binds the main_mine_welfare_provider layout, whose RelativeLayout root also serves as the
 * rlWelfareSigning field. inflate builds the tree and calls bind. bind looks up the icon and the
 * two text views in order, then takes the root itself by cast. A missing child ends the lookup
 * with a NullPointerException naming that child's id.
 */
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
import com.kproduce.roundcorners.RoundTextView;

public final class MainMineWelfareProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWelSig;

  /**
   * Refers to the same object as rootView. It is exposed publicly under its own name, while
   * rootView is returned only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlWelfareSigning;

  @NonNull
  public final TextView tvSigText;

  /**
   * Typed as the round-corners library's RoundTextView, so a plain TextView with this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final RoundTextView tvWelSigCount;

  private MainMineWelfareProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWelSig, @NonNull RelativeLayout rlWelfareSigning,
      @NonNull TextView tvSigText, @NonNull RoundTextView tvWelSigCount) {
    this.rootView = rootView;
    this.ivWelSig = ivWelSig;
    this.rlWelfareSigning = rlWelfareSigning;
    this.tvSigText = tvSigText;
    this.tvWelSigCount = tvWelSigCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineWelfareProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineWelfareProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching keeps the returned view as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.main_mine_welfare_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineWelfareProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The label sends any failed lookup straight to the throw, skipping construction, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_wel_sig;
      ImageView ivWelSig = ViewBindings.findChildViewById(rootView, id);
      if (ivWelSig == null) {
        break missingId;
      }

      // Assigned between two lookups. id still holds R.id.iv_wel_sig here, which does not matter
      // because no break can happen before id is reassigned. A root that is not a RelativeLayout
      // throws ClassCastException at this line.
      RelativeLayout rlWelfareSigning = (RelativeLayout) rootView;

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

      return new MainMineWelfareProviderBinding((RelativeLayout) rootView, ivWelSig,
          rlWelfareSigning, tvSigText, tvWelSigCount);
    }
    // Only a break reaches this point. The id is resolved to a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
