/*
 * Binds the environment-switch popup layout, exposing its root and four text views. inflate builds
 * R.layout.user_env_switch_popup, optionally adds it to parent, and calls bind. bind looks up the
 * ids in the order dev, release, stage, test and returns a binding only when all four are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.github.easyview.EasyLinearLayout;

public final class UserEnvSwitchPopupBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTest;

  private UserEnvSwitchPopupBinding(@NonNull EasyLinearLayout rootView, @NonNull TextView tvDev,
      @NonNull TextView tvRelease, @NonNull TextView tvStage, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.tvDev = tvDev;
    this.tvRelease = tvRelease;
    this.tvStage = tvStage;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEnvSwitchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEnvSwitchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater only uses parent for layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_env_switch_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEnvSwitchPopupBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tv_dev;
      TextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast requires the root to be an EasyLinearLayout; any other root type throws
      // ClassCastException.
      return new UserEnvSwitchPopupBinding((EasyLinearLayout) rootView, tvDev, tvRelease, tvStage,
          tvTest);
    }
    // If tv_release and tv_test are both absent, id still holds tv_release when the block is left,
    // so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
