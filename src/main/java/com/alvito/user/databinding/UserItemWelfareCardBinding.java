/*
 * Gives typed, final access to fourteen child views of the user_item_welfare_card layout under its
 * LinearLayout root: two RoundRelativeLayout containers, a PointDividerView, an ImageView, a
 * RelativeLayout, a LinearLayout and eight TextViews. inflate creates the tree from the layout and
 * passes its root to bind. bind resolves every child by id in a fixed order and either returns a
 * fully populated binding or throws naming the first missing id; because the constructor is
 * private and called only from there, no field of a returned binding is null.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.PointDividerView;
import com.alvito.user.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class UserItemWelfareCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout cardIdContainer;

  @NonNull
  public final PointDividerView gapView;

  @NonNull
  public final ImageView ivDetailArrow;

  @NonNull
  public final RoundRelativeLayout llBalanceContainer;

  @NonNull
  public final RelativeLayout llBottomContainer;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvKindName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private UserItemWelfareCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout cardIdContainer, @NonNull PointDividerView gapView,
      @NonNull ImageView ivDetailArrow, @NonNull RoundRelativeLayout llBalanceContainer,
      @NonNull RelativeLayout llBottomContainer, @NonNull LinearLayout llDetail,
      @NonNull TextView tvActionDetail, @NonNull TextView tvBalance, @NonNull TextView tvCardId,
      @NonNull TextView tvDesc, @NonNull TextView tvExpiredTime, @NonNull TextView tvKindName,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardIdContainer = cardIdContainer;
    this.gapView = gapView;
    this.ivDetailArrow = ivDetailArrow;
    this.llBalanceContainer = llBalanceContainer;
    this.llBottomContainer = llBottomContainer;
    this.llDetail = llDetail;
    this.tvActionDetail = tvActionDetail;
    this.tvBalance = tvBalance;
    this.tvCardId = tvCardId;
    this.tvDesc = tvDesc;
    this.tvExpiredTime = tvExpiredTime;
    this.tvKindName = tvKindName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWelfareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemWelfareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-param resolution; attaching is done by addView below, so
    // the returned view is the card's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.user_item_welfare_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWelfareCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup writes id before searching, so the failure path below can report exactly which
      // view was absent; the checks stop at the first null, and later ids are never looked up.
      id = R.id.card_id_container;
      // findChildViewById searches inside rootView, and the result is cast to the declared type on
      // assignment, so a view with the right id but another class throws ClassCastException
      // instead of the missing-view exception.
      RoundRelativeLayout cardIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardIdContainer == null) {
        break missingId;
      }

      id = R.id.gap_view;
      PointDividerView gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.iv_detail_arrow;
      ImageView ivDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.ll_balance_container;
      RoundRelativeLayout llBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      RelativeLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      // The resource id is spelled tv_kindName, in mixed case unlike the others, and the lookup
      // depends on that exact spelling.
      id = R.id.tv_kindName;
      TextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast assumes the
      // layout's top-level element is a LinearLayout, matching getRoot's return type.
      return new UserItemWelfareCardBinding((LinearLayout) rootView, cardIdContainer, gapView,
          ivDetailArrow, llBalanceContainer, llBottomContainer, llDetail, tvActionDetail, tvBalance,
          tvCardId, tvDesc, tvExpiredTime, tvKindName, tvUnit, tvValue);
    }
    // For example, if card_id_container through tv_desc are found but tv_expired_time is not, id
    // equals R.id.tv_expired_time, and getResourceName yields its full package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
