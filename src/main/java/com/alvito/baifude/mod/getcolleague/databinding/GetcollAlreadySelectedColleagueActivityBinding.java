/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated
 * lookups. inflate builds the view tree from the layout resource and always ends in bind. bind
 * finds the four required children in a fixed order and returns a binding holding them with the
 * root. The first absent child stops binding with a NullPointerException naming that id.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.getcolleague.R;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.github.easyview.EasyLinearLayout;

public final class GetcollAlreadySelectedColleagueActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EasyLinearLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar toolbar;

  private GetcollAlreadySelectedColleagueActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull EasyLinearLayout rlSearch, @NonNull RecyclerView rv,
      @NonNull XTopToolBar toolbar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollAlreadySelectedColleagueActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollAlreadySelectedColleagueActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view. The view is added below only when attachToParent is
    // true, and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.getcoll_already_selected_colleague_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollAlreadySelectedColleagueActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the missing view and
    // control falls to the throw instead of the return.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      EasyLinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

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

      return new GetcollAlreadySelectedColleagueActivityBinding((LinearLayout) rootView, ivSearch,
          rlSearch, rv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
