/*
 * Binds the main_mall_tiles_provider layout, whose root is itself a RecyclerView. No child lookup
 * is needed: bind casts the root and stores that same object as both rootView and rv. inflate
 * creates the layout detached, attaches it only on request, and then calls bind.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

public final class MainMallTilesProviderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RecyclerView rv;

  private MainMallTilesProviderBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallTilesProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallTilesProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mall_tiles_provider, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallTilesProviderBinding bind(@NonNull View rootView) {
    // An explicit check is needed because nothing else here dereferences rootView, and casting
    // null would succeed and pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView rv = (RecyclerView) rootView;

    return new MainMallTilesProviderBinding((RecyclerView) rootView, rv);
  }
}
