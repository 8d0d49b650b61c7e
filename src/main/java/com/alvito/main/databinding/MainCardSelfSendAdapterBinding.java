/*
 * Holds typed references to the six required children of the main_card_self_send_adapter layout
 * under a RelativeLayout root. inflate builds the tree and hands the root to bind. bind resolves
 * self_container, tv_amount_count, tv_card_type, tv_message, tv_sender and tv_time in that order.
 * It produces a new binding when all are present, or an exception naming the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import www.linwg.org.lib.LCardView;

public final class MainCardSelfSendAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LCardView selfContainer;

  @NonNull
  public final TextView tvAmountCount;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after all six children are found, so every field is non-null; each is
   * final and assigned once.
   */
  private MainCardSelfSendAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LCardView selfContainer, @NonNull TextView tvAmountCount,
      @NonNull TextView tvCardType, @NonNull TextView tvMessage, @NonNull TextView tvSender,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.selfContainer = selfContainer;
    this.tvAmountCount = tvAmountCount;
    this.tvCardType = tvCardType;
    this.tvMessage = tvMessage;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardSelfSendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardSelfSendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the parent only gives it layout params, and a
    // true attachToParent attaches it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_card_self_send_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardSelfSendAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.self_container;
      // The result is assigned to LCardView, so a child with this ID of another class throws
      // ClassCastException rather than taking the missing-view path.
      LCardView selfContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount_count;
      TextView tvAmountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCount == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded, so a wrong root
      // type is reported only for a layout that has all six children.
      return new MainCardSelfSendAdapterBinding((RelativeLayout) rootView, selfContainer,
          tvAmountCount, tvCardType, tvMessage, tvSender, tvTime);
    }
    // With self_container present and tv_card_type and tv_sender absent, the search stops at
    // tv_card_type, which is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
