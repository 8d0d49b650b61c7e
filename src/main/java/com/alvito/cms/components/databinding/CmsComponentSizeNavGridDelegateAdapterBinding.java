/*
 * Binds the views of the size nav grid layout to typed fields, so an adapter can reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind. bind checks the
 * three required views in a fixed order and then calls the private constructor, which looks up the
 * three banner views itself. The root must be a LinearLayout, since bind casts it.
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

public final class CmsComponentSizeNavGridDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final CmsComponentBannerIndicator indicatorViewBottom;

  @NonNull
  public final CmsComponentBannerIndicator indicatorView;

  @NonNull
  public final com.github.easyview.EasyRelativeLayout easyRlBannerView;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager bannerView;

  /**
   * Takes the three views that bind has checked. The banner fields are filled here with
   * findViewById on the root, which returns null rather than throwing when an ID is absent.
   */
  private CmsComponentSizeNavGridDelegateAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond,
      @NonNull CmsComponentBannerIndicator indicatorViewBottom) {
    this.rootView = rootView;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.indicatorViewBottom = indicatorViewBottom;
    this.indicatorView = rootView.findViewById(R.id.indicator_view);
    this.easyRlBannerView = rootView.findViewById(R.id.easy_rl_banner_view);
    this.bannerView = rootView.findViewById(R.id.banner_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentSizeNavGridDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentSizeNavGridDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cms_component_size_nav_grid_delegate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentSizeNavGridDelegateAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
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

      id = R.id.indicator_view_bottom;
      CmsComponentBannerIndicator indicatorViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CmsComponentSizeNavGridDelegateAdapterBinding((LinearLayout) rootView, rvFirst, rvSecond, indicatorViewBottom);
    }
    // Turns the numeric ID into its package:type/entry name for the message; for example, a
    // missing rv_second gives a name ending in id/rv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
