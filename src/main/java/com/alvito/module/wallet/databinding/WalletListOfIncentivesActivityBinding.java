/*
 * Binds the wallet_list_of_incentives_activity layout, a RelativeLayout root holding a
 * LinearLayout, a DslTabLayout, an XTopToolBar and a ViewPager2, to typed fields. Both inflate
 * overloads end in bind, which finds all four children by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;

public final class WalletListOfIncentivesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * bind only locates the tab layout and the ViewPager2 below; nothing here links one to the
   * other.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final ViewPager2 viewPage;

  private WalletListOfIncentivesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLabel, @NonNull DslTabLayout tabLayout, @NonNull XTopToolBar topBar,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListOfIncentivesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListOfIncentivesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; the addView below attaches
    // it when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.wallet_list_of_incentives_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListOfIncentivesActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_label, tab_layout, top_bar, view_page; if both tab_layout and view_page are
    // absent, the message names tab_layout because the block exits at the first null.
    missingId: {
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root cast comes last, after all four children were found, so a root that is not a
      // RelativeLayout raises ClassCastException here rather than the missing-id error.
      return new WalletListOfIncentivesActivityBinding((RelativeLayout) rootView, llLabel, tabLayout,
          topBar, viewPage);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
