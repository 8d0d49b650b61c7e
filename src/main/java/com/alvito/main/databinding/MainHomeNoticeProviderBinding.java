/*
 * Wraps an inflated notice-provider layout whose RoundLinearLayout root contains a
 * CantBannerViewpager, a ConstraintLayout and an icon view. The inflate overloads hand the new
 * root to bind. bind checks all three children in order and builds the binding only when every one
 * is present; otherwise it throws naming the first missing id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.view.CantBannerViewpager;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainHomeNoticeProviderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CantBannerViewpager banner;

  @NonNull
  public final ConstraintLayout gonggaoLayout;

  /**
   * Declared as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View icon;

  private MainHomeNoticeProviderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CantBannerViewpager banner, @NonNull ConstraintLayout gonggaoLayout,
      @NonNull View icon) {
    this.rootView = rootView;
    this.banner = banner;
    this.gonggaoLayout = gonggaoLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeNoticeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeNoticeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only has to be non-null when attachToParent is true, since it is
    // then used directly.
    View root = inflater.inflate(R.layout.main_home_notice_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeNoticeProviderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.banner is also looked up by the notice adapter binding; the search stays inside this
      // rootView, so the two never mix.
      id = R.id.banner;
      CantBannerViewpager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gonggao_layout;
      ConstraintLayout gonggaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The constructor runs only after three successful lookups, and the cast requires the
      // inflated root to be a RoundLinearLayout.
      return new MainHomeNoticeProviderBinding((RoundLinearLayout) rootView, banner, gonggaoLayout,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
