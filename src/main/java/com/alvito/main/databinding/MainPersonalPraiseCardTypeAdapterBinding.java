/*
 * Binds main_personal_praise_card_type_adapter, a RoundRelativeLayout root holding a GifImageView
 * ivCard and a RoundTextView tvNum. Both inflate overloads hand the tree to bind. bind looks up
 * ivCard, then tvNum, and builds the instance only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class MainPersonalPraiseCardTypeAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final GifImageView ivCard;

  @NonNull
  public final RoundTextView tvNum;

  private MainPersonalPraiseCardTypeAdapterBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull GifImageView ivCard, @NonNull RoundTextView tvNum) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPersonalPraiseCardTypeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPersonalPraiseCardTypeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; if attachToParent is true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.main_personal_praise_card_type_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPersonalPraiseCardTypeAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_card;
      // R.id.iv_card is also looked up by the praise card item binding with the type
      // RoundImageView. In this layout the view must be a GifImageView, or the assignment throws
      // ClassCastException.
      GifImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RoundTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout for this cast to succeed.
      return new MainPersonalPraiseCardTypeAdapterBinding((RoundRelativeLayout) rootView, ivCard,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
