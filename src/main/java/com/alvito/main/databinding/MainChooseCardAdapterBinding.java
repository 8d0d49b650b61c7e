/*
 * Binds one item of the card chooser list, main_choose_card_adapter, which pairs a GifImageView
 * with a plain ImageView under a RelativeLayout root. inflate builds the item, and bind checks
 * that both children exist by id and wraps them. A missing child fails with an exception that
 * names its id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainChooseCardAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivCard;

  @NonNull
  public final ImageView ivSelect;

  private MainChooseCardAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivCard, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChooseCardAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChooseCardAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens afterwards through addView, so the
    // view returned here, and later bound, is the item root and not the parent.
    View root = inflater.inflate(R.layout.main_choose_card_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChooseCardAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_card is searched before iv_select, so when both are missing the message names iv_card. If
    // only iv_select is missing, id has already moved on to it before the break.
    missingId: {
      id = R.id.iv_card;
      GifImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new MainChooseCardAdapterBinding((RelativeLayout) rootView, ivCard, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
