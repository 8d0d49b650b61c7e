/*
 * Declares public fields for the eight views of user_fragment_layout_new and static factories that
 * create or attach the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those call
 * inflateInternal with the same layout id, and bind casts ViewDataBinding's result for that
 * layout.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvito.user.R;

public abstract class UserFragmentLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvTables;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View userView;

  @NonNull
  public final View userView2;

  /**
   * The fields are filled once here and never reassigned. _localFieldCount is handed to
   * ViewDataBinding as the number of observer slots.
   */
  protected UserFragmentLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivMore, RecyclerView rvTables, TextView tvLike, TextView tvReply,
      TextView tvTip, View userView, View userView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.rvTables = rvTables;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvTip = tvTip;
    this.userView = userView;
    this.userView2 = userView2;
  }

  @NonNull
  public static UserFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentLayoutNewBinding>inflateInternal(inflater, R.layout.user_fragment_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<UserFragmentLayoutNewBinding>inflateInternal(inflater, R.layout.user_fragment_layout_new, null, false, component);
  }

  public static UserFragmentLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of user_fragment_layout_new.
    return (UserFragmentLayoutNewBinding)bind(component, view, R.layout.user_fragment_layout_new);
  }
}
