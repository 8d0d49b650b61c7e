/*
 * Gives typed access to the views of the citypicker_index_activity layout. inflate creates the
 * layout without attaching it and passes its root to bind. bind finds each required view by id and
 * fails on the first one that is absent, so a returned binding never holds a null field. The root
 * has to be a LinearLayout, because bind casts it.
 */
package com.alvito.baifu.mod.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvito.baifu.mod.citypicker.R;
import com.alvito.city.view.SideIndexBar;
import com.alvito.lib.widget.toolbar.XTopToolBar;

public final class CitypickerIndexActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final CitypickerSearchBarBinding searchBar;

  @NonNull
  public final TextView tvSearchCount;

  @NonNull
  public final LinearLayout searchResultContainer;

  @NonNull
  public final LinearLayout searchEmptyContainer;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SideIndexBar indexBar;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private CitypickerIndexActivityBinding(@NonNull LinearLayout rootView, @NonNull XTopToolBar toolbar, @NonNull CitypickerSearchBarBinding searchBar, @NonNull TextView tvSearchCount, @NonNull LinearLayout searchResultContainer, @NonNull LinearLayout searchEmptyContainer, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rv, @NonNull SideIndexBar indexBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.tvSearchCount = tvSearchCount;
    this.searchResultContainer = searchResultContainer;
    this.searchEmptyContainer = searchEmptyContainer;
    this.rvSearch = rvSearch;
    this.rv = rv;
    this.indexBar = indexBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitypickerIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitypickerIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false and then added by hand, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.citypicker_index_activity, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitypickerIndexActivityBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block each failed lookup breaks out while id still holds that view's id, so
    // one error path serves all eight lookups.
    missingId: {
      id = R.id.toolbar;
      XTopToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      // The included search bar is bound through its own binding, which throws if its input field
      // is absent.
      CitypickerSearchBarBinding binding_searchBar = CitypickerSearchBarBinding.bind(searchBar);

      id = R.id.tv_search_count;
      TextView tvSearchCount = rootView.findViewById(id);
      if (tvSearchCount == null) {
        break missingId;
      }

      id = R.id.search_result_container;
      LinearLayout searchResultContainer = rootView.findViewById(id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.search_empty_container;
      LinearLayout searchEmptyContainer = rootView.findViewById(id);
      if (searchEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.index_bar;
      SideIndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CitypickerIndexActivityBinding((LinearLayout) rootView, toolbar, binding_searchBar, tvSearchCount, searchResultContainer, searchEmptyContainer, rvSearch, rv, indexBar);
    }
    // Turns the id into its resource name, of the form package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
