/*
 * Binds the home_pints_rank_simple_delegate layout, whose root is an EasyLinearLayout, to
 * twenty-two typed view fields. Besides rlTop, tvTitle, tvSubTitle, ivArrow and three rank images,
 * the fields repeat one pattern for left, middle and right: a RelativeLayout container, a
 * BaseHeadView, a background ImageView, and name and count TextViews. inflate creates the tree and
 * calls bind, which resolves every field in declaration order and throws on the first one absent.
 * A returned instance therefore has all twenty-two set.
 */
package com.alvito.baifude.mod.home.databinding;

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

import com.alvito.baifude.mod.home.R;
import com.alvito.lib.widget.BaseHeadView;
import com.github.easyview.EasyLinearLayout;

public final class HomePintsRankSimpleDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to EasyLinearLayout, so the layout must use
   * that class as its outermost element.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * ivRankNub1 to ivRankNub3 are separate lookups under iv_rank_nub1, iv_rank_nub2 and
   * iv_rank_nub3; nothing in this class links a number to a left, middle or right group.
   */
  @NonNull
  public final ImageView ivRankNub1;

  @NonNull
  public final ImageView ivRankNub2;

  @NonNull
  public final ImageView ivRankNub3;

  /**
   * The view under each header id must be a BaseHeadView, or the implicit cast in bind throws
   * ClassCastException instead of the missing-view exception.
   */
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
  public final RelativeLayout rlTop;

  /**
   * Each side has a count and a name TextView; because all six share one type, a wrong id or
   * argument order here still compiles and puts text in the wrong view.
   */
  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvMiddleCount;

  @NonNull
  public final TextView tvMiddleName;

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
   * Arguments are matched by position only; with twenty-two of them and many of the same type, the
   * call at the end of bind must follow this parameter list exactly.
   */
  private HomePintsRankSimpleDelegateBinding(@NonNull EasyLinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivRankNub1,
      @NonNull ImageView ivRankNub2, @NonNull ImageView ivRankNub3,
      @NonNull BaseHeadView leftHeader, @NonNull BaseHeadView middleHeader,
      @NonNull BaseHeadView rightHeader, @NonNull RelativeLayout rlLeftHeader,
      @NonNull RelativeLayout rlMiddleHeader, @NonNull RelativeLayout rlRightHeader,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvLeftCount, @NonNull TextView tvLeftName,
      @NonNull TextView tvMiddleCount, @NonNull TextView tvMiddleName,
      @NonNull TextView tvRightCount, @NonNull TextView tvRightName, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull ImageView viewLeftHeaderBg,
      @NonNull ImageView viewMiddleHeaderBg, @NonNull ImageView viewRightHeaderBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRankNub1 = ivRankNub1;
    this.ivRankNub2 = ivRankNub2;
    this.ivRankNub3 = ivRankNub3;
    this.leftHeader = leftHeader;
    this.middleHeader = middleHeader;
    this.rightHeader = rightHeader;
    this.rlLeftHeader = rlLeftHeader;
    this.rlMiddleHeader = rlMiddleHeader;
    this.rlRightHeader = rlRightHeader;
    this.rlTop = rlTop;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftName = tvLeftName;
    this.tvMiddleCount = tvMiddleCount;
    this.tvMiddleName = tvMiddleName;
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
    return rootView;
  }

  @NonNull
  public static HomePintsRankSimpleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePintsRankSimpleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the inflater returns the layout root
    // itself, which bind needs; attaching, if wanted, happens next.
    View root = inflater.inflate(R.layout.home_pints_rank_simple_delegate, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent fails here before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePintsRankSimpleDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view; id is written just before each
    // lookup so the error path knows which one failed. With all twenty-one earlier views present
    // and view_right_header_bg missing, the block exits after the last lookup and the message
    // names view_right_header_bg.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub1;
      ImageView ivRankNub1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub1 == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub2;
      ImageView ivRankNub2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_nub3;
      ImageView ivRankNub3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankNub3 == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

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

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not an EasyLinearLayout.
      return new HomePintsRankSimpleDelegateBinding((EasyLinearLayout) rootView, ivArrow, ivRankNub1,
          ivRankNub2, ivRankNub3, leftHeader, middleHeader, rightHeader, rlLeftHeader,
          rlMiddleHeader, rlRightHeader, rlTop, tvLeftCount, tvLeftName, tvMiddleCount,
          tvMiddleName, tvRightCount, tvRightName, tvSubTitle, tvTitle, viewLeftHeaderBg,
          viewMiddleHeaderBg, viewRightHeaderBg);
    }
    // getResourceName needs an id known to the resources; here it is always one of the R.id
    // constants used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
