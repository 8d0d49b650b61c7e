/*
 * Binds main_obtain_medal_popup to typed fields for its LinearLayout root and seven required
 * children. Among those children is llMedalNum, itself a LinearLayout nested in the root.
 * Inflation through either overload leads to bind, which finds the children in field order and
 * builds the instance only when every one is found. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainObtainMedalPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLightBg;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout llMedalNum;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as RoundTextView, so the view with id tv_recieve must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvRecieve;

  private MainObtainMedalPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLightBg, @NonNull ImageView ivMedal,
      @NonNull LinearLayout llMedalNum, @NonNull TextView tvGain, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull RoundTextView tvRecieve) {
    this.rootView = rootView;
    this.ivLightBg = ivLightBg;
    this.ivMedal = ivMedal;
    this.llMedalNum = llMedalNum;
    this.tvGain = tvGain;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRecieve = tvRecieve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainObtainMedalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainObtainMedalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive LayoutParams without attaching, so bind receives this
    // layout's root. If attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.main_obtain_medal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainObtainMedalPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_light_bg;
      ImageView ivLightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLightBg == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal_num;
      // Although llMedalNum has the same type as the root, it is found as a descendant, so it is a
      // different view from getRoot().
      LinearLayout llMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (llMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_gain;
      TextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_recieve;
      RoundTextView tvRecieve = ViewBindings.findChildViewById(rootView, id);
      if (tvRecieve == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new MainObtainMedalPopupBinding((LinearLayout) rootView, ivLightBg, ivMedal,
          llMedalNum, tvGain, tvName, tvNum, tvRecieve);
    }
    // If only tv_recieve is absent, the six earlier views were found and the message ends in
    // :id/tv_recieve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
