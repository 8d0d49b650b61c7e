/*
 * Holds the views of the colleague search screen: toolbar, the search field with its delete icon,
 * a refresh layout with a RecyclerView, and the nested binding at rl_bottom. The static inflate
 * methods create the view tree and pass it to bind. bind looks up the six ids in order and throws
 * a NullPointerException naming the first one absent.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvito.baifude.mod.getcolleague.R;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of getcoll_search_colleague_activity, looked up by id (ViewBinding shape).
 */
public final class GetcollSearchColleagueActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Wraps the view found at rl_bottom through GetcollBottomChoosedLayoutBinding.bind instead of
   * holding the view itself.
   */
  @NonNull
  public final GetcollBottomChoosedLayoutBinding rlBottom;

  private GetcollSearchColleagueActivityBinding(@NonNull LinearLayout rootView, @NonNull XTopToolBar toolbar, @NonNull EditText etSearch, @NonNull ImageView ivDelete, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull GetcollBottomChoosedLayoutBinding rlBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollSearchColleagueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollSearchColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.getcoll_search_colleague_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollSearchColleagueActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      // findChildViewById searches the whole tree under rootView, so each view can sit at any
      // depth of the layout.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      View rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }
      // Only reached after all six lookups succeed; a view missing inside rl_bottom makes this
      // nested bind throw instead.
      GetcollBottomChoosedLayoutBinding binding_rlBottom = GetcollBottomChoosedLayoutBinding.bind(rlBottom);

      return new GetcollSearchColleagueActivityBinding((LinearLayout) rootView, toolbar, etSearch, ivDelete, refreshLayout, rv, binding_rlBottom);
    }
    // Builds the message from the resource name, e.g. an absent et_search yields a message ending
    // in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
