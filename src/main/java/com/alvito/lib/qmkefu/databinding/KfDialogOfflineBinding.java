/*
 * Binds the kf_dialog_offline layout, whose root is a ScrollView holding six required views: two
 * TextViews, a Button, an EditText and two LinearLayouts. inflate creates the layout and passes
 * the root to bind. bind checks each ID in turn and calls the private constructor only when all
 * six are found. The resulting fields are final, so the binding always refers to the same view
 * instances.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfDialogOfflineBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot returns the scrolling container rather than any of its children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final Button idBtnSubmit;

  @NonNull
  public final EditText idEtContent;

  @NonNull
  public final TextView inviteLeavemsgTip;

  @NonNull
  public final LinearLayout offlineLlCustom;

  @NonNull
  public final LinearLayout offlineLlCustomField;

  /**
   * Private; the only caller is bind, after all six lookups have succeeded.
   */
  private KfDialogOfflineBinding(@NonNull ScrollView rootView, @NonNull TextView back,
      @NonNull Button idBtnSubmit, @NonNull EditText idEtContent,
      @NonNull TextView inviteLeavemsgTip, @NonNull LinearLayout offlineLlCustom,
      @NonNull LinearLayout offlineLlCustomField) {
    this.rootView = rootView;
    this.back = back;
    this.idBtnSubmit = idBtnSubmit;
    this.idEtContent = idEtContent;
    this.inviteLeavemsgTip = inviteLeavemsgTip;
    this.offlineLlCustom = offlineLlCustom;
    this.offlineLlCustomField = offlineLlCustomField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KfDialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfDialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the root's layout_ attributes and
    // returns the ScrollView itself.
    View root = inflater.inflate(R.layout.kf_dialog_offline, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfDialogOfflineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The order of these lookups sets which ID is reported. For example, if both id_et_content
      // and offline_ll_custom are missing, the break happens at id_et_content and the error names
      // that ID.
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.id_btn_submit;
      Button idBtnSubmit = rootView.findViewById(id);
      if (idBtnSubmit == null) {
        break missingId;
      }

      id = R.id.id_et_content;
      EditText idEtContent = rootView.findViewById(id);
      if (idEtContent == null) {
        break missingId;
      }

      id = R.id.inviteLeavemsgTip;
      TextView inviteLeavemsgTip = rootView.findViewById(id);
      if (inviteLeavemsgTip == null) {
        break missingId;
      }

      id = R.id.offline_ll_custom;
      LinearLayout offlineLlCustom = rootView.findViewById(id);
      if (offlineLlCustom == null) {
        break missingId;
      }

      id = R.id.offline_ll_custom_field;
      LinearLayout offlineLlCustomField = rootView.findViewById(id);
      if (offlineLlCustomField == null) {
        break missingId;
      }

      // The cast expects a ScrollView root; a root of any other type throws ClassCastException.
      return new KfDialogOfflineBinding((ScrollView) rootView, back, idBtnSubmit, idEtContent,
          inviteLeavemsgTip, offlineLlCustom, offlineLlCustomField);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
