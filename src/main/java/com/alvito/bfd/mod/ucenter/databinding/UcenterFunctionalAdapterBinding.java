/*
 * Binds one functional entry: a LinearLayout root holding an icon ImageView and a name TextView.
 * inflate builds the tree and gives its root to bind. bind finds both children by id and either
 * returns the binding or throws NullPointerException naming the first id it could not find.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;

/**
 * UcenterFunctionalAdapterBinding 为 功能板块 子条目
 */
public final class UcenterFunctionalAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunctionalIcon;

  @NonNull
  public final TextView tvFunctionalName;

  private UcenterFunctionalAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFunctionalIcon, @NonNull TextView tvFunctionalName) {
    this.rootView = rootView;
    this.ivFunctionalIcon = ivFunctionalIcon;
    this.tvFunctionalName = tvFunctionalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterFunctionalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterFunctionalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the same bind path serves both attach choices.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_functional_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterFunctionalAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the return and carries the failing id out to the message lines
    // below.
    missingId: {
      id = R.id.iv_functional_icon;
      ImageView ivFunctionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionalIcon == null) {
        break missingId;
      }

      id = R.id.tv_functional_name;
      TextView tvFunctionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalName == null) {
        break missingId;
      }

      // Icon and name both exist at this point. A root that is not a LinearLayout makes this cast
      // throw instead.
      return new UcenterFunctionalAdapterBinding((LinearLayout) rootView, ivFunctionalIcon,
          tvFunctionalName);
    }
    // For a missing tv_functional_name, the message reads "Missing required view with ID: "
    // followed by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
