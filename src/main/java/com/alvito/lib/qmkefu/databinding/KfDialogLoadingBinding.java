/*
 * Binds the kf_dialog_loading layout, whose RelativeLayout root holds a single message TextView.
 * inflate creates the layout and passes it to bind. bind checks for id_dialog_loading_msg and
 * throws if it is missing.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDialogLoadingMsg;

  private KfDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idDialogLoadingMsg) {
    this.rootView = rootView;
    this.idDialogLoadingMsg = idDialogLoadingMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no container LayoutParams are created for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_dialog_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfDialogLoadingBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: a failed lookup throws directly, naming
    // id_dialog_loading_msg.
    int id = R.id.id_dialog_loading_msg;
    TextView idDialogLoadingMsg = rootView.findViewById(id);
    if (idDialogLoadingMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new KfDialogLoadingBinding((RelativeLayout) rootView, idDialogLoadingMsg);
  }
}
