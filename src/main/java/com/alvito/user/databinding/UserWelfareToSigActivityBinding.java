/*
 * Binds the user_welfare_to_sig_activity layout, whose parts are a toolbar, a container and a
 * SmartRefreshLayout holding a RecyclerView, to typed fields. The inflate overloads create the
 * view tree and hand it to bind. bind resolves four required views in order and returns an
 * instance holding them with the LinearLayout root, or throws with the resource name of the first
 * view it did not find.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserWelfareToSigActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar toolbar;

  /**
   * Constructed only by bind once all four lookups have returned non-null.
   */
  private UserWelfareToSigActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull XTopToolBar toolbar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWelfareToSigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root gets no parent LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareToSigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching to parent is a separate, optional step; attachToParent
    // true with a null parent has no container to add to.
    View root = inflater.inflate(R.layout.user_welfare_to_sig_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareToSigActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ll_container, refresh_layout, rv, toolbar; when several are missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id name rv also appears in other layouts, but the search is limited to this root's
      // tree.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UserWelfareToSigActivityBinding((LinearLayout) rootView, llContainer, refreshLayout,
          rv, toolbar);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
