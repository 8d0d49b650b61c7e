/*
 * Binds the main_mall_tab_text layout, rooted at a RelativeLayout, to two TextViews, tv_sub and
 * tv_tab. inflate creates the layout detached, adds it to a parent only when asked, and calls
 * bind. bind finds both texts by ID and throws a NullPointerException naming the first one
 * missing, so a returned instance always holds both.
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

public final class MainMallTabTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTab;

  private MainMallTabTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSub,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvSub = tvSub;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.main_mall_tab_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallTabTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_sub then tv_tab, so if both are missing only tv_sub is reported.
    missingId: {
      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MainMallTabTextBinding((RelativeLayout) rootView, tvSub, tvTab);
    }
    // Turns the failed ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
