/*
 * Binds the virtual_second_category_item layout to typed final fields: a LinearLayout root with a
 * TextView, an ImageView and an EasyTextView. inflate builds the tree and passes the root to bind.
 * bind finds the three views by ID in order and returns the binding, or throws naming the first ID
 * it could not find.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.easyview.EasyTextView;
import com.alvito.main.R;

/**
 * Built only by bind through the private constructor, so every instance has all three views set.
 */
public final class VirtualSecondCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecondCategoryName;

  @NonNull
  public final ImageView ivSecondCategoryLabel;

  @NonNull
  public final EasyTextView easyTvSecondCategoryCursor;

  private VirtualSecondCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSecondCategoryName,
      @NonNull ImageView ivSecondCategoryLabel,
      @NonNull EasyTextView easyTvSecondCategoryCursor) {
    this.rootView = rootView;
    this.tvSecondCategoryName = tvSecondCategoryName;
    this.ivSecondCategoryLabel = ivSecondCategoryLabel;
    this.easyTvSecondCategoryCursor = easyTvSecondCategoryCursor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualSecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualSecondCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout itself; a given parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.virtual_second_category_item, parent, false);
    // Requires a non-null parent when true, because the view is added with addView and no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualSecondCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If iv_second_category_label is absent, id stays
      // R.id.iv_second_category_label and easy_tv_second_category_cursor is not searched.
      id = R.id.tv_second_category_name;
      TextView tvSecondCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCategoryName == null) {
        break missingId;
      }

      id = R.id.iv_second_category_label;
      ImageView ivSecondCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCategoryLabel == null) {
        break missingId;
      }

      id = R.id.easy_tv_second_category_cursor;
      EasyTextView easyTvSecondCategoryCursor = ViewBindings.findChildViewById(rootView, id);
      if (easyTvSecondCategoryCursor == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout or the cast
      // throws.
      return new VirtualSecondCategoryItemBinding((LinearLayout) rootView, tvSecondCategoryName, ivSecondCategoryLabel, easyTvSecondCategoryCursor);
    }
    // id holds the failed lookup's ID, and getResourceName converts it to a name like
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
