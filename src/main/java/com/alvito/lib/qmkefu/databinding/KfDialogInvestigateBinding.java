/*
 * Binds the kf_dialog_investigate layout, whose RelativeLayout root holds two LinearLayouts, two
 * Buttons, an EditText, a FlowRadioGroup, a TagView and a title TextView. inflate creates the view
 * tree and passes its root to bind. bind resolves all eight views in a fixed order before building
 * the binding through the private constructor. A binding therefore never holds a partly filled set
 * of views.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;
import com.alvito.lib.qmkefu.view.FlowRadioGroup;
import com.alvito.lib.qmkefu.view.TagView;

public final class KfDialogInvestigateBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot; the caller decides where it is shown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout investigateBtnLl;

  @NonNull
  public final Button investigateCancelBtn;

  @NonNull
  public final EditText investigateEt;

  /**
   * Declared with the library's own FlowRadioGroup type, so the view under investigate_rg must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlowRadioGroup investigateRg;

  @NonNull
  public final Button investigateSaveBtn;

  /**
   * Like investigateRg, this field is typed with a library view class, TagView, and bind assigns
   * whatever view carries investigate_second_tg to it.
   */
  @NonNull
  public final TagView investigateSecondTg;

  @NonNull
  public final LinearLayout investigateTagLl;

  @NonNull
  public final TextView investigateTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all eight
   * lookups have returned non-null views.
   */
  private KfDialogInvestigateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout investigateBtnLl, @NonNull Button investigateCancelBtn,
      @NonNull EditText investigateEt, @NonNull FlowRadioGroup investigateRg,
      @NonNull Button investigateSaveBtn, @NonNull TagView investigateSecondTg,
      @NonNull LinearLayout investigateTagLl, @NonNull TextView investigateTitle) {
    this.rootView = rootView;
    this.investigateBtnLl = investigateBtnLl;
    this.investigateCancelBtn = investigateCancelBtn;
    this.investigateEt = investigateEt;
    this.investigateRg = investigateRg;
    this.investigateSaveBtn = investigateSaveBtn;
    this.investigateSecondTg = investigateSecondTg;
    this.investigateTagLl = investigateTagLl;
    this.investigateTitle = investigateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfDialogInvestigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfDialogInvestigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the dialog root, not the parent, is returned and then bound.
    // The parent still supplies the LayoutParams type for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.kf_dialog_investigate, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfDialogInvestigateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the failing one. For
      // example, if investigate_rg is missing, the first three lookups succeed, id stays at
      // R.id.investigate_rg, and the remaining four are skipped.
      id = R.id.investigate_btn_ll;
      LinearLayout investigateBtnLl = rootView.findViewById(id);
      if (investigateBtnLl == null) {
        break missingId;
      }

      id = R.id.investigate_cancel_btn;
      Button investigateCancelBtn = rootView.findViewById(id);
      if (investigateCancelBtn == null) {
        break missingId;
      }

      id = R.id.investigate_et;
      EditText investigateEt = rootView.findViewById(id);
      if (investigateEt == null) {
        break missingId;
      }

      id = R.id.investigate_rg;
      FlowRadioGroup investigateRg = rootView.findViewById(id);
      if (investigateRg == null) {
        break missingId;
      }

      id = R.id.investigate_save_btn;
      Button investigateSaveBtn = rootView.findViewById(id);
      if (investigateSaveBtn == null) {
        break missingId;
      }

      id = R.id.investigate_second_tg;
      TagView investigateSecondTg = rootView.findViewById(id);
      if (investigateSecondTg == null) {
        break missingId;
      }

      id = R.id.investigate_tag_ll;
      LinearLayout investigateTagLl = rootView.findViewById(id);
      if (investigateTagLl == null) {
        break missingId;
      }

      id = R.id.investigate_title;
      TextView investigateTitle = rootView.findViewById(id);
      if (investigateTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new KfDialogInvestigateBinding((RelativeLayout) rootView, investigateBtnLl,
          investigateCancelBtn, investigateEt, investigateRg, investigateSaveBtn, investigateSecondTg,
          investigateTagLl, investigateTitle);
    }
    // Builds a readable message from the numeric ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
