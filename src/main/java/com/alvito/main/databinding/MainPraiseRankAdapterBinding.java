/*
 * Gives typed access to the views of the main_praise_rank_adapter layout, rooted in a
 * RelativeLayout. bind checks five descendants in order and throws a NullPointerException naming
 * the first absent one. The sixth reference, itemViews, is the root itself.
 * MainPraiseSelfRankBinding reuses this bind on a child view of its own layout, so that child must
 * satisfy the same lookups.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainPraiseRankAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseHeadView headerLayout;

  @NonNull
  public final View iconRank;

  /**
   * The same object as the root, not a separate descendant.
   */
  @NonNull
  public final RelativeLayout itemViews;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private MainPraiseRankAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseHeadView headerLayout, @NonNull View iconRank,
      @NonNull RelativeLayout itemViews, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconRank = iconRank;
    this.itemViews = itemViews;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPraiseRankAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPraiseRankAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_praise_rank_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPraiseRankAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_layout;
      BaseHeadView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_rank;
      View iconRank = ViewBindings.findChildViewById(rootView, id);
      if (iconRank == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root, so this reference
      // is taken by casting the root directly. No lookup is done and nothing can break here.
      RelativeLayout itemViews = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemViews.
      return new MainPraiseRankAdapterBinding((RelativeLayout) rootView, headerLayout, iconRank,
          itemViews, tvCount, tvName, tvRank);
    }
    // Names only the first view not found, in the order header_layout, icon_rank, tv_count,
    // tv_name, tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
