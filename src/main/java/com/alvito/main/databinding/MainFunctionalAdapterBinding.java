/*
 * Inflates main_functional_adapter, or binds an existing tree from it, and exposes a
 * RelativeLayout root, a plain View named diver, an ImageView and a TextView as final fields. The
 * root is also published as itemContainer. The inflate overloads create the tree and hand it to
 * bind, which validates each child by id before building the binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainFunctionalAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View diver;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView itemTv;

  private MainFunctionalAdapterBinding(@NonNull RelativeLayout rootView, @NonNull View diver,
      @NonNull ImageView icon, @NonNull RelativeLayout itemContainer, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.diver = diver;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFunctionalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFunctionalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_functional_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFunctionalAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.diver;
      // Typed as plain View, so any widget class under the diver id is accepted. The typed lookups
      // below fail with ClassCastException if the widget under their id is the wrong class.
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // itemContainer is the root itself, cast rather than looked up, so it needs no id check.
      // itemContainer and getRoot() are the same object, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      return new MainFunctionalAdapterBinding((RelativeLayout) rootView, diver, icon, itemContainer,
          itemTv);
    }
    // Only reached after a break, so id is always diver, icon or item_tv, whichever lookup came
    // back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
