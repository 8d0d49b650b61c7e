/*
 * Binds the views of one ranking card layout to typed fields, so adapter code can read them
 * without doing its own lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind finds each required child by id, casts the root to the card's container type and
 * fails on the first child that is absent. The private constructor then only stores the
 * references. The root doubles as the rllExcitationRank field, and three parallel left, middle and
 * right groups of header, background, name, count and icon views fill the rest.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class MainHomeExcitationRankDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLeftBean;

  @NonNull
  public final AppCompatImageView ivMiddleBean;

  @NonNull
  public final AppCompatImageView ivRightBean;

  @NonNull
  public final BaseHeadView leftHeader;

  @NonNull
  public final BaseHeadView middleHeader;

  @NonNull
  public final BaseHeadView rightHeader;

  @NonNull
  public final RelativeLayout rlLeftHeader;

  @NonNull
  public final RelativeLayout rlMiddleHeader;

  @NonNull
  public final RelativeLayout rlRightHeader;

  @NonNull
  public final RelativeLayout rlTopBar;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it always references the same
   * view as getRoot().
   */
  @NonNull
  public final EasyLinearLayout rllExcitationRank;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMiddleCount;

  @NonNull
  public final TextView tvMiddleName;

  /**
   * Typed as the rounded text view class, so if tv_rank_count is a plain TextView, bind fails with
   * a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundTextView tvRankCount;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewLeftHeaderBg;

  @NonNull
  public final ImageView viewMiddleHeaderBg;

  @NonNull
  public final ImageView viewRightHeaderBg;

  /**
   * Private and called only from bind, which has already confirmed that every argument is
   * non-null; it performs no checks of its own and only stores references.
   */
  private MainHomeExcitationRankDeleAdapterBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivLeftBean,
      @NonNull AppCompatImageView ivMiddleBean, @NonNull AppCompatImageView ivRightBean,
      @NonNull BaseHeadView leftHeader, @NonNull BaseHeadView middleHeader,
      @NonNull BaseHeadView rightHeader, @NonNull RelativeLayout rlLeftHeader,
      @NonNull RelativeLayout rlMiddleHeader, @NonNull RelativeLayout rlRightHeader,
      @NonNull RelativeLayout rlTopBar, @NonNull EasyLinearLayout rllExcitationRank,
      @NonNull TextView tvLeftCount, @NonNull TextView tvLeftName, @NonNull TextView tvMiddleCount,
      @NonNull TextView tvMiddleName, @NonNull RoundTextView tvRankCount,
      @NonNull TextView tvRightCount, @NonNull TextView tvRightName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull ImageView viewLeftHeaderBg,
      @NonNull ImageView viewMiddleHeaderBg, @NonNull ImageView viewRightHeaderBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLeftBean = ivLeftBean;
    this.ivMiddleBean = ivMiddleBean;
    this.ivRightBean = ivRightBean;
    this.leftHeader = leftHeader;
    this.middleHeader = middleHeader;
    this.rightHeader = rightHeader;
    this.rlLeftHeader = rlLeftHeader;
    this.rlMiddleHeader = rlMiddleHeader;
    this.rlRightHeader = rlRightHeader;
    this.rlTopBar = rlTopBar;
    this.rllExcitationRank = rllExcitationRank;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftName = tvLeftName;
    this.tvMiddleCount = tvMiddleCount;
    this.tvMiddleName = tvMiddleName;
    this.tvRankCount = tvRankCount;
    this.tvRightCount = tvRightCount;
    this.tvRightName = tvRightName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewLeftHeaderBg = viewLeftHeaderBg;
    this.viewMiddleHeaderBg = viewMiddleHeaderBg;
    this.viewRightHeaderBg = viewRightHeaderBg;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    // Returns the root with its concrete type, narrowing the ViewBinding return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static MainHomeExcitationRankDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeExcitationRankDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so layout params still come from parent while this
    // method decides separately whether to attach.
    View root = inflater.inflate(R.layout.main_home_excitation_rank_dele_adapter, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, because
      // nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeExcitationRankDeleAdapterBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Every lookup breaks out of this labeled block on null, and only the final return leaves it
    // normally, so falling past the block always means a view is missing. Checks run in the order
    // written: if both iv_arrow and tv_title are absent, the error names iv_arrow.
    missingId: {
      // id is set before each lookup, not after, so a break leaves the failing id in place for the
      // message built below the block.
      id = R.id.iv_arrow;
      // findChildViewById searches only below rootView, and its generic return type takes the
      // declared local type. A view of the wrong class at this id therefore fails with
      // ClassCastException instead of the missing-view error.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_left_bean;
      AppCompatImageView ivLeftBean = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBean == null) {
        break missingId;
      }

      id = R.id.iv_middle_bean;
      AppCompatImageView ivMiddleBean = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleBean == null) {
        break missingId;
      }

      id = R.id.iv_right_bean;
      AppCompatImageView ivRightBean = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBean == null) {
        break missingId;
      }

      id = R.id.left_header;
      BaseHeadView leftHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = R.id.middle_header;
      BaseHeadView middleHeader = ViewBindings.findChildViewById(rootView, id);
      if (middleHeader == null) {
        break missingId;
      }

      id = R.id.right_header;
      BaseHeadView rightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      id = R.id.rl_left_header;
      RelativeLayout rlLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftHeader == null) {
        break missingId;
      }

      id = R.id.rl_middle_header;
      RelativeLayout rlMiddleHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddleHeader == null) {
        break missingId;
      }

      id = R.id.rl_right_header;
      RelativeLayout rlRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRightHeader == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup is made; findChildViewById would not match
      // the root anyway. The cast throws ClassCastException if the layout root is another type,
      // but only after the eleven checks above have passed.
      EasyLinearLayout rllExcitationRank = (EasyLinearLayout) rootView;

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_middle_count;
      TextView tvMiddleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCount == null) {
        break missingId;
      }

      id = R.id.tv_middle_name;
      TextView tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.tv_rank_count;
      RoundTextView tvRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCount == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      TextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_left_header_bg;
      ImageView viewLeftHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftHeaderBg == null) {
        break missingId;
      }

      id = R.id.view_middle_header_bg;
      ImageView viewMiddleHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleHeaderBg == null) {
        break missingId;
      }

      id = R.id.view_right_header_bg;
      ImageView viewRightHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRightHeaderBg == null) {
        break missingId;
      }

      // The root is cast again here, giving the same reference as rllExcitationRank.
      return new MainHomeExcitationRankDeleAdapterBinding((EasyLinearLayout) rootView, ivArrow,
          ivLeftBean, ivMiddleBean, ivRightBean, leftHeader, middleHeader, rightHeader,
          rlLeftHeader, rlMiddleHeader, rlRightHeader, rlTopBar, rllExcitationRank, tvLeftCount,
          tvLeftName, tvMiddleCount, tvMiddleName, tvRankCount, tvRightCount, tvRightName,
          tvSubTitle, tvTitle, viewLeftHeaderBg, viewMiddleHeaderBg, viewRightHeaderBg);
    }
    // Turns the stored id back into the resource's full name, so the message says which view is
    // absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers get no compile-time warning; each binding in this
    // package uses the same message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
