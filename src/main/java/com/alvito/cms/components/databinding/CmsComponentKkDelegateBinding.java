/*
 * Binds the cms_component_kk_delegate layout, a LinearLayout root holding two RecyclerViews and
 * one CmsComponentBannerIndicator. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks rv_first, rv_second and indicator_view in that order, builds the binding once
 * all three are found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator;
import com.alvito.cms.components.R;

public final class CmsComponentKkDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  private CmsComponentKkDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond,
      @NonNull CmsComponentBannerIndicator indicatorView) {
    this.rootView = rootView;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentKkDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentKkDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens after inflation, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cms_component_kk_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentKkDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still holding the id that failed. For
    // example, a missing rv_second leaves id equal to R.id.rv_second.
    missingId: {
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

      id = R.id.indicator_view;
      // indicator_view is also the id used in the navgrid picture binding. Each lookup is confined
      // to its own rootView, so the shared id does not clash.
      CmsComponentBannerIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, and throws
      // ClassCastException for a root of another type.
      return new CmsComponentKkDelegateBinding((LinearLayout) rootView, rvFirst, rvSecond, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
