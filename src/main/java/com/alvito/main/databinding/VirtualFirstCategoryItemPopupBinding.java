/*
 * Binds the virtual_first_category_item_popup layout to typed final fields: a LinearLayout root
 * holding an ImageView, an EasyImageView and a TextView. inflate builds the tree and hands its
 * root to bind. bind looks up the three views by ID and either returns the binding or throws,
 * naming the first absent ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.easyview.EasyImageView;
import com.alvito.main.R;

/**
 * All three child fields are final and non-null once the binding exists, so callers can use them
 * without null checks.
 */
public final class VirtualFirstCategoryItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstCategoryIconBg;

  @NonNull
  public final EasyImageView easyIvFirstCategoryIcon;

  @NonNull
  public final TextView tvFirstCategoryName;

  private VirtualFirstCategoryItemPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirstCategoryIconBg,
      @NonNull EasyImageView easyIvFirstCategoryIcon,
      @NonNull TextView tvFirstCategoryName) {
    this.rootView = rootView;
    this.ivFirstCategoryIconBg = ivFirstCategoryIconBg;
    this.easyIvFirstCategoryIcon = easyIvFirstCategoryIcon;
    this.tvFirstCategoryName = tvFirstCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualFirstCategoryItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualFirstCategoryItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it, so the returned view is the LinearLayout that bind needs.
    View root = inflater.inflate(R.layout.virtual_first_category_item_popup, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualFirstCategoryItemPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so on a miss it names the view that stopped the search.
      // For example, a missing easy_iv_first_category_icon leaves id at that ID and skips
      // tv_first_category_name.
      id = R.id.iv_first_category_icon_bg;
      ImageView ivFirstCategoryIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCategoryIconBg == null) {
        break missingId;
      }

      id = R.id.easy_iv_first_category_icon;
      EasyImageView easyIvFirstCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (easyIvFirstCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_category_name;
      TextView tvFirstCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCategoryName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new VirtualFirstCategoryItemPopupBinding((LinearLayout) rootView, ivFirstCategoryIconBg, easyIvFirstCategoryIcon, tvFirstCategoryName);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing ID for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
