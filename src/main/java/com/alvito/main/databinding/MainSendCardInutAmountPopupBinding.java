/*
 * Binds the main_send_card_inut_amount_popup layout: a LinearLayout root with two EditTexts, an
 * ImageView, seven TextViews and a RoundTextView. inflate builds the tree and forwards it to bind.
 * bind resolves ten children one by one and constructs a holder of final fields. It throws a
 * NullPointerException naming the first child that is absent. Apart from ivBack and tvTitle, which
 * replace the topBar of MainSendCardInutAmountActivityBinding, its field names and ids match that
 * binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainSendCardInutAmountPopupBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the very view given to bind, not a copy or a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvAmountUsed;

  @NonNull
  public final TextView tvCollageCount;

  @NonNull
  public final TextView tvPersonUnit;

  @NonNull
  public final RoundTextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  private MainSendCardInutAmountPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputAmount, @NonNull EditText etInputMessage, @NonNull ImageView ivBack,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvAmountUsed,
      @NonNull TextView tvCollageCount, @NonNull TextView tvPersonUnit,
      @NonNull RoundTextView tvSend, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.etInputAmount = etInputAmount;
    this.etInputMessage = etInputMessage;
    this.ivBack = ivBack;
    this.tvAmountUnit = tvAmountUnit;
    this.tvAmountUsed = tvAmountUsed;
    this.tvCollageCount = tvCollageCount;
    this.tvPersonUnit = tvPersonUnit;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendCardInutAmountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendCardInutAmountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the parent generate layout params without
    // adding the view. The explicit addView handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_send_card_inut_amount_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendCardInutAmountPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves the failing id for the report
    // below. Lookups run in id order, and later ones are skipped after a failure. For example, if
    // iv_back is absent, the message names iv_back and none of the TextViews are searched.
    missingId: {
      id = R.id.et_input_amount;
      EditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      // iv_back and tv_title take the place of the top_bar that the activity variant requires.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_amount_used;
      TextView tvAmountUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUsed == null) {
        break missingId;
      }

      id = R.id.tv_collage_count;
      TextView tvCollageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollageCount == null) {
        break missingId;
      }

      id = R.id.tv_person_unit;
      TextView tvPersonUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonUnit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout with a different top element
      // type throws ClassCastException here.
      return new MainSendCardInutAmountPopupBinding((LinearLayout) rootView, etInputAmount,
          etInputMessage, ivBack, tvAmountUnit, tvAmountUsed, tvCollageCount, tvPersonUnit, tvSend,
          tvTitle, tvTotalAmount);
    }
    // Reached only through a break; the numeric id is converted into its resource name so the
    // exception text points at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
