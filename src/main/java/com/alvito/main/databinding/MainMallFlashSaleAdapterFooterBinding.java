/*
 * Binds the main_mall_flash_sale_adapter_footer layout, a LinearLayout root with one required
 * TextView child. The TextView is reached through tvSwipeLeftToSeeMore and the root through
 * getRoot. inflate builds the layout and passes its root to bind, which throws right away if that
 * child is absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMallFlashSaleAdapterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSwipeLeftToSeeMore;

  private MainMallFlashSaleAdapterFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSwipeLeftToSeeMore) {
    this.rootView = rootView;
    this.tvSwipeLeftToSeeMore = tvSwipeLeftToSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallFlashSaleAdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallFlashSaleAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when asked, so a null parent with
    // attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.main_mall_flash_sale_adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallFlashSaleAdapterFooterBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed. A failed lookup throws at once with
    // the resource name of tv_swipe_left_to_see_more.
    int id = R.id.tv_swipe_left_to_see_more;
    TextView tvSwipeLeftToSeeMore = ViewBindings.findChildViewById(rootView, id);
    if (tvSwipeLeftToSeeMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires the footer layout's root to be a LinearLayout. Otherwise it throws
    // ClassCastException even though the lookup succeeded.
    return new MainMallFlashSaleAdapterFooterBinding((LinearLayout) rootView, tvSwipeLeftToSeeMore);
  }
}
