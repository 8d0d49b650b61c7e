/*
 * Binds the main_send_gift_success layout: a LinearLayout root holding an XTopToolBar and a
 * RoundTextView. inflate delegates to bind, which finds toolbar and then tv_back_main and returns
 * a binding only when both exist.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainSendGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final RoundTextView tvBackMain;

  private MainSendGiftSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull XTopToolBar toolbar, @NonNull RoundTextView tvBackMain) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBackMain = tvBackMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_send_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendGiftSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If toolbar is missing, id still holds R.id.toolbar when control leaves the block, and
    // tv_back_main is not searched.
    missingId: {
      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_main;
      RoundTextView tvBackMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainSendGiftSuccessBinding((LinearLayout) rootView, toolbar, tvBackMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
