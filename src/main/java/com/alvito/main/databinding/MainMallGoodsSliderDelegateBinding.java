/*
 * Gives typed access to the background image and the list inside the goods slider delegate layout.
 * inflate builds the layout and delegates to bind, which finds both views by id, in order, and
 * only then creates the binding; a missing view throws a NullPointerException naming its resource.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.easyview.EasyImageView;
import com.alvito.main.R;

public final class MainMallGoodsSliderDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyImageView easyIvGoodsSliderBg;

  @NonNull
  public final RecyclerView recyclerView;

  private MainMallGoodsSliderDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyImageView easyIvGoodsSliderBg,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.easyIvGoodsSliderBg = easyIvGoodsSliderBg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallGoodsSliderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallGoodsSliderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately so the
    // returned root is the layout itself, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_goods_slider_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallGoodsSliderDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The background image is checked first, so if both views are missing the message names its
    // id.
    missingId: {
      id = R.id.easy_iv_goods_slider_bg;
      EasyImageView easyIvGoodsSliderBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvGoodsSliderBg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MainMallGoodsSliderDelegateBinding((RelativeLayout) rootView, easyIvGoodsSliderBg, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
