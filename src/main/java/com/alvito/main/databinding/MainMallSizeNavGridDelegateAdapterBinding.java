/*
 * Binds the main_mall_size_nav_grid_delegate_adapter layout, whose root must be an
 * EasyLinearLayout, to one indicator and two RecyclerViews. inflate creates the layout detached,
 * attaches it to the parent only on request, and passes the root to bind. bind resolves each of
 * the three children by ID and throws, naming the first one missing, so a returned instance always
 * holds all three views.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.KingKongIndicator;
import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;

public final class MainMallSizeNavGridDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final KingKongIndicator indicatorView;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  private MainMallSizeNavGridDelegateAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull KingKongIndicator indicatorView, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallSizeNavGridDelegateAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallSizeNavGridDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, when given, only supplies layout params; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.main_mall_size_nav_grid_delegate_adapter, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallSizeNavGridDelegateAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the error path with id still set to the view that
    // failed.
    missingId: {
      // Resource names are case-sensitive, so this ID must keep its capital V (indicator_View) to
      // match the layout.
      id = R.id.indicator_View;
      KingKongIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.rv_first;
      RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      // A root that is not an EasyLinearLayout makes this cast throw ClassCastException, not the
      // missing-view error.
      return new MainMallSizeNavGridDelegateAdapterBinding((EasyLinearLayout) rootView,
          indicatorView, rvFirst, rvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
