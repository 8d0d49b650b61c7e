/*
 * Binds the kf_pingjia_dialog layout: a LinearLayout root holding four pairs, each a TextView and
 * a LinearLayout whose id adds _linear to the TextView's id. inflate builds the tree, and bind
 * resolves all eight children in a fixed order. A holder is returned only when every child is
 * present. Its public fields stay tied to the view tree they were found in.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfPingjiaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView and its matching LinearLayout are resolved by separate ids, so the layout must
   * contain both ids of every pair for bind to succeed.
   */
  @NonNull
  public final TextView callReturn;

  @NonNull
  public final LinearLayout callReturnLinear;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLinear;

  @NonNull
  public final TextView directSeeding;

  @NonNull
  public final LinearLayout directSeedingLinear;

  @NonNull
  public final TextView ordinaryCall;

  @NonNull
  public final LinearLayout ordinaryCallLinear;

  private KfPingjiaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView callReturn,
      @NonNull LinearLayout callReturnLinear, @NonNull TextView cancel,
      @NonNull LinearLayout cancelLinear, @NonNull TextView directSeeding,
      @NonNull LinearLayout directSeedingLinear, @NonNull TextView ordinaryCall,
      @NonNull LinearLayout ordinaryCallLinear) {
    this.rootView = rootView;
    this.callReturn = callReturn;
    this.callReturnLinear = callReturnLinear;
    this.cancel = cancel;
    this.cancelLinear = cancelLinear;
    this.directSeeding = directSeeding;
    this.directSeedingLinear = directSeedingLinear;
    this.ordinaryCall = ordinaryCall;
    this.ordinaryCallLinear = ordinaryCallLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfPingjiaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfPingjiaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attachment is left to the attachToParent check
    // so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.kf_pingjia_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfPingjiaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go label then container for each pair, in the order call_return, cancel,
    // direct_seeding, ordinary_call. Only the first missing id is reported. Example: a layout
    // lacking both cancel_linear and ordinary_call breaks at cancel_linear, and the message names
    // only that id.
    missingId: {
      id = R.id.call_return;
      TextView callReturn = rootView.findViewById(id);
      if (callReturn == null) {
        break missingId;
      }

      id = R.id.call_return_linear;
      LinearLayout callReturnLinear = rootView.findViewById(id);
      if (callReturnLinear == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_linear;
      LinearLayout cancelLinear = rootView.findViewById(id);
      if (cancelLinear == null) {
        break missingId;
      }

      id = R.id.direct_seeding;
      TextView directSeeding = rootView.findViewById(id);
      if (directSeeding == null) {
        break missingId;
      }

      id = R.id.direct_seeding_linear;
      LinearLayout directSeedingLinear = rootView.findViewById(id);
      if (directSeedingLinear == null) {
        break missingId;
      }

      id = R.id.ordinary_call;
      TextView ordinaryCall = rootView.findViewById(id);
      if (ordinaryCall == null) {
        break missingId;
      }

      id = R.id.ordinary_call_linear;
      LinearLayout ordinaryCallLinear = rootView.findViewById(id);
      if (ordinaryCallLinear == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind assumes it was given the layout's
      // LinearLayout root. Any other root type throws ClassCastException here, but only after all
      // eight child lookups have succeeded.
      return new KfPingjiaDialogBinding((LinearLayout) rootView, callReturn, callReturnLinear,
          cancel, cancelLinear, directSeeding, directSeedingLinear, ordinaryCall,
          ordinaryCallLinear);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
