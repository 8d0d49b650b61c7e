/*
 * Binds the fragment_multi_tab_view layout. inflate inflates it and passes the root to bind, which
 * requires four views by id (an EasyImageView, a ConstraintLayout, a TextView and an EasyView) and
 * fails on the first one it cannot find.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.multitabmall.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyView;

/**
 * Each field is final and non-null because the private constructor is called only after every
 * lookup in bind has succeeded.
 */
public final class FragmentMultiTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView ivMtTabTag;

  @NonNull
  public final ConstraintLayout llMtTopTab;

  @NonNull
  public final TextView tvMtTabTitle;

  @NonNull
  public final EasyView vMtTabIndicator;

  private FragmentMultiTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView ivMtTabTag, @NonNull ConstraintLayout llMtTopTab,
      @NonNull TextView tvMtTabTitle, @NonNull EasyView vMtTabIndicator) {
    this.rootView = rootView;
    this.ivMtTabTag = ivMtTabTag;
    this.llMtTopTab = llMtTopTab;
    this.tvMtTabTitle = tvMtTabTitle;
    this.vMtTabIndicator = vMtTabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout parameters for that parent without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_multi_tab_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order, and the first null breaks out with id naming that view.
    // For example, if only tv_mt_tab_title were absent, the first two lookups would succeed and
    // the message would name tv_mt_tab_title.
    missingId: {
      id = R.id.iv_mt_tab_tag;
      EasyImageView ivMtTabTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMtTabTag == null) {
        break missingId;
      }

      id = R.id.ll_mt_top_tab;
      ConstraintLayout llMtTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llMtTopTab == null) {
        break missingId;
      }

      id = R.id.tv_mt_tab_title;
      TextView tvMtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMtTabTitle == null) {
        break missingId;
      }

      id = R.id.v_mt_tab_indicator;
      EasyView vMtTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMtTabIndicator == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentMultiTabViewBinding((LinearLayout) rootView, ivMtTabTag, llMtTopTab,
          tvMtTabTitle, vMtTabIndicator);
    }
    // Reached only through a break; the resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
