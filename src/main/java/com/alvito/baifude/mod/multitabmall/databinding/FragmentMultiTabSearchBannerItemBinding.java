/*
 * Binds the fragment_multi_tab_search_banner_item layout, a LinearLayout root holding one required
 * TextView, through the same inflate-then-bind path as the other bindings.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.multitabmall.R;

public final class FragmentMultiTabSearchBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchShadingWords;

  private FragmentMultiTabSearchBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchShadingWords) {
    this.rootView = rootView;
    this.tvSearchShadingWords = tvSearchShadingWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabSearchBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabSearchBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_tab_search_banner_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabSearchBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast only after tv_search_shading_words is found. A layout lacking that id
    // therefore reports the missing view, while a wrong root type with the id present fails with
    // ClassCastException at the return.
    missingId: {
      id = R.id.tv_search_shading_words;
      TextView tvSearchShadingWords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchShadingWords == null) {
        break missingId;
      }

      return new FragmentMultiTabSearchBannerItemBinding((LinearLayout) rootView,
          tvSearchShadingWords);
    }
    // id still holds R.id.tv_search_shading_words here, since that is the only lookup that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
