/*
 * Binds the main_birthday_search_person_activity layout, whose root must be a LinearLayout, to
 * thirteen typed child-view fields. inflate builds the view tree, optionally attaches it to a
 * parent, and then hands the root to bind. bind resolves each id in declaration order, stops at
 * the first one it cannot find, and throws with that id's resource name. The object holds only
 * final references, so it reflects the views that existed when bind ran.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainBirthdaySearchPersonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Declared as a plain View, so bind accepts a widget of any class under no_content_img; callers
   * must cast it for anything narrower.
   */
  @NonNull
  public final View noContentImg;

  @NonNull
  public final ConstraintLayout noContentLayout;

  /**
   * Looked up by recycler_view, while rvSelected comes from rv_selected, so the two RecyclerView
   * fields always refer to different ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and called only by bind once all thirteen lookups have succeeded, so every field is
   * non-null.
   */
  private MainBirthdaySearchPersonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivSearch,
      @NonNull View noContentImg, @NonNull ConstraintLayout noContentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvSelected, @NonNull LinearLayout selectContainer,
      @NonNull RelativeLayout topBar, @NonNull RoundTextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.noContentImg = noContentImg;
    this.noContentLayout = noContentLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rvSelected = rvSelected;
    this.selectContainer = selectContainer;
    this.topBar = topBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBirthdaySearchPersonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBirthdaySearchPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent;
    // attaching is done separately below so bind still receives the root.
    View root = inflater.inflate(R.layout.main_birthday_search_person_activity, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBirthdaySearchPersonActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_input;
      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of yielding null.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.no_content_img;
      View noContentImg = ViewBindings.findChildViewById(rootView, id);
      if (noContentImg == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      ConstraintLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // SmartRefreshLayout comes from a third-party library; its id must resolve to that exact
      // class or a subclass, or the assignment cast fails.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast still throws if the root
      // is another type.
      return new MainBirthdaySearchPersonActivityBinding((LinearLayout) rootView, etInput, ivBack,
          ivDelete, ivSearch, noContentImg, noContentLayout, recyclerView, refresh, rvSelected,
          selectContainer, topBar, tvRight, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing iv_delete is reported
    // with its package and type prefix. Earlier ids such as et_input are checked first, so they
    // are the ones named if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
