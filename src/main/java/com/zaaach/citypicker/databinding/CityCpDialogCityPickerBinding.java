/*
 * Binds the city picker dialog layout. inflate loads the layout resource and hands its root to
 * bind. bind looks up fourteen child views by ID, wraps the nested search bar in its own binding,
 * and stores each reference in a final public field. Because bind either returns a fully populated
 * instance or throws, callers can read any field without null checks. The only state is these view
 * references, fixed at construction, so a binding is tied to the single view tree it was built
 * from.
 */
package com.zaaach.citypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.city.view.SideIndexBar;
import com.zaaach.citypicker.R;

public final class CityCpDialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityNum;

  @NonNull
  public final RecyclerView cpCityRecyclerview;

  @NonNull
  public final RecyclerView cpCityRecyclerview2;

  @NonNull
  public final TextView cpOverlay;

  /**
   * Holds a nested binding rather than a raw view, so the search bar's cancel, clear and input
   * widgets are reached through the fields of cpSearchView.
   */
  @NonNull
  public final CityCpSearchViewBinding cpSearchView;

  @NonNull
  public final SideIndexBar cpSideIndexBar;

  @NonNull
  public final View diver;

  @NonNull
  public final View diver2;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ConstraintLayout searchLinear;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private CityCpDialogCityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityNum,
      @NonNull RecyclerView cpCityRecyclerview, @NonNull RecyclerView cpCityRecyclerview2,
      @NonNull TextView cpOverlay, @NonNull CityCpSearchViewBinding cpSearchView,
      @NonNull SideIndexBar cpSideIndexBar, @NonNull View diver, @NonNull View diver2,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout llLoading,
      @NonNull ConstraintLayout searchLinear, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cityNum = cityNum;
    this.cpCityRecyclerview = cpCityRecyclerview;
    this.cpCityRecyclerview2 = cpCityRecyclerview2;
    this.cpOverlay = cpOverlay;
    this.cpSearchView = cpSearchView;
    this.cpSideIndexBar = cpSideIndexBar;
    this.diver = diver;
    this.diver2 = diver2;
    this.emptyLayout = emptyLayout;
    this.llLoading = llLoading;
    this.searchLinear = searchLinear;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityCpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityCpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, because attaching here
    // would make LayoutInflater return the parent instead of the layout root that bind needs;
    // parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.city_cp_dialog_city_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityCpDialogCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labelled block
    // leaves id naming the view that was not found; lookups run in the order below, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.city_num;
      TextView cityNum = rootView.findViewById(id);
      if (cityNum == null) {
        break missingId;
      }

      id = R.id.cp_city_recyclerview;
      RecyclerView cpCityRecyclerview = rootView.findViewById(id);
      if (cpCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_city_recyclerview2;
      RecyclerView cpCityRecyclerview2 = rootView.findViewById(id);
      if (cpCityRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      TextView cpOverlay = rootView.findViewById(id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_search_view;
      View cpSearchView = rootView.findViewById(id);
      if (cpSearchView == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own exception, naming a search bar
      // child, if one of them is absent.
      CityCpSearchViewBinding binding_cpSearchView = CityCpSearchViewBinding.bind(cpSearchView);

      id = R.id.cp_side_index_bar;
      SideIndexBar cpSideIndexBar = rootView.findViewById(id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.diver2;
      View diver2 = rootView.findViewById(id);
      if (diver2 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.search_linear;
      ConstraintLayout searchLinear = rootView.findViewById(id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException, not
      // the missing-view error, if the root is not a ConstraintLayout.
      return new CityCpDialogCityPickerBinding((ConstraintLayout) rootView, cityNum,
          cpCityRecyclerview, cpCityRecyclerview2, cpOverlay, binding_cpSearchView, cpSideIndexBar,
          diver, diver2, emptyLayout, llLoading, searchLinear, title, toolbar, tvEmpty);
    }
    // getResourceName turns the integer ID into its package:type/name form, so a missing
    // R.id.diver2, for example, gives a message ending in id/diver2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
