/*
 * Typed holder for the views of the main_activity_guide layout: a start button text, a top view, a
 * description text and a BannerViewPager under a RelativeLayout root. Both inflate methods end in
 * bind, which can also wrap an existing view. bind resolves all four children once, so afterwards
 * they can be read as final fields.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MainActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final BannerViewPager viewpager;

  private MainActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
      @NonNull View topView, @NonNull TextView tvDescribe, @NonNull BannerViewPager viewpager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.topView = topView;
    this.tvDescribe = tvDescribe;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id being looked up, so when a lookup returns null the break leaves it pointing
    // at the first missing view. The checks run in the order btn_start, top_view, tv_describe,
    // viewpager.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BannerViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MainActivityGuideBinding((RelativeLayout) rootView, btnStart, topView, tvDescribe,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
