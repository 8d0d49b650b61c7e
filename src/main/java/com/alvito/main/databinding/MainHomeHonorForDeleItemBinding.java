/*
 * Binds a single row layout with a rounded root, a header view on a background image inside a
 * relative container, and two texts. bind looks up the five children by id, casts the root for
 * both getRoot and rllHonorFor, and throws a NullPointerException naming the first id it cannot
 * find. The inflate overloads load the layout and delegate to bind.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainHomeHonorForDeleItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BaseHeadView leftHeader;

  @NonNull
  public final RelativeLayout rlLeftHeader;

  /**
   * Not looked up by id: it is the root, so it cannot be missing, only of the wrong type.
   */
  @NonNull
  public final RoundLinearLayout rllHonorFor;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final ImageView viewLeftHeaderBg;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private MainHomeHonorForDeleItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BaseHeadView leftHeader, @NonNull RelativeLayout rlLeftHeader,
      @NonNull RoundLinearLayout rllHonorFor, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightTitle, @NonNull ImageView viewLeftHeaderBg) {
    this.rootView = rootView;
    this.leftHeader = leftHeader;
    this.rlLeftHeader = rlLeftHeader;
    this.rllHonorFor = rllHonorFor;
    this.tvLeftName = tvLeftName;
    this.tvRightTitle = tvRightTitle;
    this.viewLeftHeaderBg = viewLeftHeaderBg;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeHonorForDeleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeHonorForDeleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under the caller's flag while still taking layout params
    // from parent.
    View root = inflater.inflate(R.layout.main_home_honor_for_dele_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeHonorForDeleItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A break leaves id at the lookup that failed. For example, if tv_left_name is absent,
    // left_header and rl_left_header pass, id is set to tv_left_name, and the message below names
    // it.
    missingId: {
      id = R.id.left_header;
      BaseHeadView leftHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = R.id.rl_left_header;
      RelativeLayout rlLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout. Because this runs before
      // the text lookups, a wrong root is reported ahead of a missing text view.
      RoundLinearLayout rllHonorFor = (RoundLinearLayout) rootView;

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_left_header_bg;
      ImageView viewLeftHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftHeaderBg == null) {
        break missingId;
      }

      return new MainHomeHonorForDeleItemBinding((RoundLinearLayout) rootView, leftHeader,
          rlLeftHeader, rllHonorFor, tvLeftName, tvRightTitle, viewLeftHeaderBg);
    }
    // Reached only via break, so id always holds the lookup that failed, never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
