/*
 * Binds the web_extend_action_popup layout: an EasyRelativeLayout root holding a dismiss icon, a
 * top bar, a TabLayout, a cancel text and a ViewPager2. inflate builds the tree and passes the
 * root to bind. bind finds the five children in a fixed order and returns the binding, or throws
 * naming the first id not found.
 */
package com.alvito.baifude.mod.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvito.baifude.mod.webview.R;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;
import com.google.android.material.tabs.TabLayout;

public final class WebExtendActionPopupBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDismiss;

  /**
   * Looked up by id like the others, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final EasyTextView tvCancel;

  @NonNull
  public final ViewPager2 vpMenu;

  private WebExtendActionPopupBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull AppCompatImageView ivDismiss, @NonNull RelativeLayout rlTop,
      @NonNull TabLayout tabMenu, @NonNull EasyTextView tvCancel, @NonNull ViewPager2 vpMenu) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rlTop = rlTop;
    this.tabMenu = tabMenu;
    this.tvCancel = tvCancel;
    this.vpMenu = vpMenu;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebExtendActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebExtendActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. A true attachToParent adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.web_extend_action_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebExtendActionPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is iv_dismiss, rl_top, tab_menu, tv_cancel, vp_menu. Each id is stored before its
    // search, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      EasyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_menu;
      // ViewPager2 and TabLayout are cast on assignment. A child with the right id but another
      // type fails with ClassCastException instead of the missing-id message.
      ViewPager2 vpMenu = ViewBindings.findChildViewById(rootView, id);
      if (vpMenu == null) {
        break missingId;
      }

      // The root is cast to EasyRelativeLayout only after all five lookups succeed.
      return new WebExtendActionPopupBinding((EasyRelativeLayout) rootView, ivDismiss, rlTop,
          tabMenu, tvCancel, vpMenu);
    }
    // Example: with tab_menu absent, the message ends with a name of the form
    // <package>:id/tab_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
