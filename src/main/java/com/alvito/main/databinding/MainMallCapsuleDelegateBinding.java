/*
 * Binds the main_mall_capsule_delegate layout by resolving an EasyImageView and a RecyclerView
 * beneath a RelativeLayout root. Both inflate overloads end in bind, which looks up
 * easy_iv_capsule_bg and then recycler_view. It calls the private constructor only after both are
 * found and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainMallCapsuleDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EasyImageView, so the view under easy_iv_capsule_bg must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EasyImageView easyIvCapsuleBg;

  @NonNull
  public final RecyclerView recyclerView;

  private MainMallCapsuleDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyImageView easyIvCapsuleBg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.easyIvCapsuleBg = easyIvCapsuleBg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallCapsuleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallCapsuleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_mall_capsule_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallCapsuleDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.easy_iv_capsule_bg;
      EasyImageView easyIvCapsuleBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvCapsuleBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or ClassCastException is thrown after both
      // lookups have succeeded.
      return new MainMallCapsuleDelegateBinding((RelativeLayout) rootView, easyIvCapsuleBg,
          recyclerView);
    }
    // Example: with easy_iv_capsule_bg present but recycler_view missing, id still equals
    // R.id.recycler_view, and the message carries its package:id/recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
