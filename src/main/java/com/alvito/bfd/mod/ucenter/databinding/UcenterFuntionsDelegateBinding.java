/*
 * Binds the functions-section layout: an EasyLinearLayout root holding a RecyclerView plus a
 * scroll bar made of a RelativeLayout and two plain views. inflate inflates the tree detached,
 * optionally adds it to a parent, and passes its root to bind. bind checks rl_sroll_bar, rv,
 * scroll_bar_bg and scroll_pro in that order and throws for the first one missing. A binding
 * therefore exists only when all four views are found.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyLinearLayout;

/**
 * UcenterFuntionsDelegateBinding 为 功能板块
 */
public final class UcenterFuntionsDelegateBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSrollBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as plain View, so any widget class under scroll_bar_bg satisfies the lookup.
   */
  @NonNull
  public final View scrollBarBg;

  @NonNull
  public final View scrollPro;

  private UcenterFuntionsDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull RelativeLayout rlSrollBar, @NonNull RecyclerView rv, @NonNull View scrollBarBg,
      @NonNull View scrollPro) {
    this.rootView = rootView;
    this.rlSrollBar = rlSrollBar;
    this.rv = rv;
    this.scrollBarBg = scrollBarBg;
    this.scrollPro = scrollPro;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterFuntionsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterFuntionsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucenter_funtions_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterFuntionsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.rl_sroll_bar;
      RelativeLayout rlSrollBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSrollBar == null) {
        break missingId;
      }

      // The rv lookup is resolved within this layout's tree, so it finds this layout's list even
      // though the same id name is used by other layouts.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      View scrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.scroll_pro;
      View scrollPro = ViewBindings.findChildViewById(rootView, id);
      if (scrollPro == null) {
        break missingId;
      }

      // rootView must be an EasyLinearLayout for this cast to succeed.
      return new UcenterFuntionsDelegateBinding((EasyLinearLayout) rootView, rlSrollBar, rv,
          scrollBarBg, scrollPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
