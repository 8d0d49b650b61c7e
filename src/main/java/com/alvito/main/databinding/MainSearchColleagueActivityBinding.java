/*
 * Gives typed access to the views of the main_search_colleague_activity layout, whose root is a
 * LinearLayout. inflate builds the tree, and bind resolves thirteen required descendants, among
 * them an EditText, two RecyclerViews and a SmartRefreshLayout. bind stops with a
 * NullPointerException on the first one not found. When all are present, the private constructor
 * keeps every reference in a final field, and getRoot returns the root for the caller to display.
 * No reference is replaced after construction.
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

public final class MainSearchColleagueActivityBinding implements ViewBinding {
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
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View noContentImg;

  @NonNull
  public final ConstraintLayout noContentLayout;

  /**
   * recyclerView and rvSelected are distinct RecyclerView objects looked up under different ids,
   * so setting up one has no effect on the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The container type comes from the SmartRefreshLayout library. It is a separate lookup, so bind
   * succeeds whether or not it is the direct parent of recyclerView.
   */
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

  private MainSearchColleagueActivityBinding(@NonNull LinearLayout rootView,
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
  public static MainSearchColleagueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchColleagueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the LayoutParams type of the root. Attach stays false so that bind
    // gets the new root, and addView does the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_search_colleague_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchColleagueActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Thirteen lookups run in field order, and the first null breaks out of here. Example: if
    // et_input through no_content_layout are found but recycler_view is absent, six lookups
    // succeed and the seventh breaks with id equal to R.id.recycler_view. The six remaining ids
    // are never checked.
    missingId: {
      id = R.id.et_input;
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

      // Reached only when every lookup above returned non-null. The cast to LinearLayout fails
      // with ClassCastException if the layout's root is another type.
      return new MainSearchColleagueActivityBinding((LinearLayout) rootView, etInput, ivBack,
          ivDelete, ivSearch, noContentImg, noContentLayout, recyclerView, refresh, rvSelected,
          selectContainer, topBar, tvRight, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
