/*
 * Gives typed access to the three views of the main_privacy_agreement_popup layout, rooted in a
 * RoundLinearLayout. inflate builds the tree, and bind checks tv_agree, tv_content and tv_disagree
 * in that order, throwing a NullPointerException that names the first absent one. The private
 * constructor stores the results in final fields.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class MainPrivacyAgreementPopupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * tvAgree and tvDisagree are typed as RoundTextView rather than TextView, so members declared by
   * RoundTextView are reachable without a cast.
   */
  @NonNull
  public final RoundTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvDisagree;

  private MainPrivacyAgreementPopupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView tvAgree, @NonNull TextView tvContent,
      @NonNull RoundTextView tvDisagree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPrivacyAgreementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPrivacyAgreementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching is left to addView, so the inflated root,
    // not the parent, reaches bind. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.main_privacy_agreement_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPrivacyAgreementPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out with id naming that view. For example, if tv_content is missing, id
    // is left at R.id.tv_content and tv_disagree is not checked.
    missingId: {
      id = R.id.tv_agree;
      RoundTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      RoundTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new MainPrivacyAgreementPopupBinding((RoundLinearLayout) rootView, tvAgree, tvContent,
          tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
