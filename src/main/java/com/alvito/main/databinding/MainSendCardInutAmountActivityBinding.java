/*
 * Binds the main_send_card_inut_amount_activity layout: a LinearLayout root with two EditTexts, an
 * XTopToolBar, five TextViews and a RoundTextView. inflate creates the tree and passes it to bind.
 * bind looks up the nine children in a fixed order and builds an immutable holder. If a child is
 * absent, it throws a NullPointerException that names that child.
 * MainSendCardInutAmountPopupBinding uses the same ids for the amount, message, unit, count and
 * send views, so code written against one holder's fields maps directly onto the other's.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainSendCardInutAmountActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned, so the binding always exposes the root it was
   * created from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final XTopToolBar topBar;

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
  public final TextView tvTotalAmount;

  private MainSendCardInutAmountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputAmount, @NonNull EditText etInputMessage,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAmountUnit, @NonNull TextView tvAmountUsed,
      @NonNull TextView tvCollageCount, @NonNull TextView tvPersonUnit,
      @NonNull RoundTextView tvSend, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.etInputAmount = etInputAmount;
    this.etInputMessage = etInputMessage;
    this.topBar = topBar;
    this.tvAmountUnit = tvAmountUnit;
    this.tvAmountUsed = tvAmountUsed;
    this.tvCollageCount = tvCollageCount;
    this.tvPersonUnit = tvPersonUnit;
    this.tvSend = tvSend;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendCardInutAmountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no parent-derived layout params; the
    // caller adds it to a window or container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendCardInutAmountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but the inflater never attaches. That
    // happens in the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_send_card_inut_amount_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendCardInutAmountActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall through to the
    // error report. id keeps the value of the lookup that failed. For example, a missing
    // tv_amount_used is reported even when tv_send is missing too, because it is checked earlier.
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

      // top_bar is required here; the popup variant of this layout expects iv_back and tv_title
      // instead.
      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast, not searched, so the layout must have a LinearLayout as its top element
      // or this throws ClassCastException.
      return new MainSendCardInutAmountActivityBinding((LinearLayout) rootView, etInputAmount,
          etInputMessage, topBar, tvAmountUnit, tvAmountUsed, tvCollageCount, tvPersonUnit, tvSend,
          tvTotalAmount);
    }
    // getResourceName expands the int id into its package:type/entry name so the message
    // identifies the absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
