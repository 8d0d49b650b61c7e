/*
 * Binds main_cms_product_tab_view, a tab item with an ImageView, an EasyTextView and a TextView
 * under a RelativeLayout root. inflate produces the tree, and bind finds the three children by id
 * in the order iv_icon, tv_sub, tv_tab. It then either wraps them all or throws an exception
 * naming the first one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyTextView;

public final class MainCmsProductTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EasyTextView tvSub;

  @NonNull
  public final TextView tvTab;

  private MainCmsProductTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull EasyTextView tvSub, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSub = tvSub;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCmsProductTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCmsProductTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is left to addView so
    // that bind gets the tab root rather than the parent.
    View root = inflater.inflate(R.layout.main_cms_product_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCmsProductTabViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tv_tab is absent, the first two searches succeed, id is then set to R.id.tv_tab, and
    // the third search returns null, so the exception names tv_tab.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      // The view at tv_sub must be an EasyTextView or a subclass of it, or this assignment throws
      // ClassCastException instead of the missing-view exception.
      EasyTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new MainCmsProductTabViewBinding((RelativeLayout) rootView, ivIcon, tvSub, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
