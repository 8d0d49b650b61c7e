/*
 * Wraps an inflated wallet_layout_incentives_top_three layout, a RelativeLayout holding three
 * parallel groups of views for first, second and third place plus a LinearLayout and TextView for
 * the incentives list, and exposes each view as a typed final field. Both inflate overloads end in
 * bind, and callers can also call bind directly on a view tree they already hold. bind looks up
 * every required id in a fixed order and builds the object only when all are present, so a
 * constructed binding never holds a null view. The private constructor sets every field once and
 * nothing reassigns them.
 */
package com.alvito.module.wallet.databinding;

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

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundImageView;

/**
 * Gives callers direct references so they avoid repeated findViewById calls; instances come only
 * from bind, because the constructor is private.
 */
public final class WalletLayoutIncentivesTopThreeBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot hands this back, and it is the same
   * object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Numbered 1 to 3 like the first, second and third groups below; each of the three must exist
   * under the root or bind throws.
   */
  @NonNull
  public final ImageView headBorder1;

  @NonNull
  public final ImageView headBorder2;

  @NonNull
  public final ImageView headBorder3;

  @NonNull
  public final RoundImageView ivFirstBean;

  @NonNull
  public final BaseHeadView ivFirstHeader;

  @NonNull
  public final RoundImageView ivSecondBean;

  @NonNull
  public final BaseHeadView ivSecondHeader;

  @NonNull
  public final RoundImageView ivThirdBean;

  @NonNull
  public final BaseHeadView ivThirdHeader;

  @NonNull
  public final LinearLayout linearFirstNum;

  @NonNull
  public final LinearLayout linearSecondNum;

  @NonNull
  public final LinearLayout linearThirdNum;

  /**
   * Not looked up by id: bind assigns the root view itself here, so rlContainer and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Declared as a LinearLayout, unlike rlContainer which is a RelativeLayout; if the view with
   * this id has another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlListOfIncentives;

  /**
   * bind checks the three containers in the order one, three, two, so if both top_three_container
   * and top_two_container are missing, the error names top_three_container.
   */
  @NonNull
  public final RelativeLayout topOneContainer;

  @NonNull
  public final RelativeLayout topThreeContainer;

  @NonNull
  public final RelativeLayout topTwoContainer;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstNum;

  @NonNull
  public final TextView tvListOfIncentives;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondNum;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvThirdNum;

  /**
   * Only stores references and performs no lookups or null checks, which is why it is private and
   * reached only through bind after every view has been found.
   */
  private WalletLayoutIncentivesTopThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headBorder1, @NonNull ImageView headBorder2, @NonNull ImageView headBorder3,
      @NonNull RoundImageView ivFirstBean, @NonNull BaseHeadView ivFirstHeader,
      @NonNull RoundImageView ivSecondBean, @NonNull BaseHeadView ivSecondHeader,
      @NonNull RoundImageView ivThirdBean, @NonNull BaseHeadView ivThirdHeader,
      @NonNull LinearLayout linearFirstNum, @NonNull LinearLayout linearSecondNum,
      @NonNull LinearLayout linearThirdNum, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout rlListOfIncentives, @NonNull RelativeLayout topOneContainer,
      @NonNull RelativeLayout topThreeContainer, @NonNull RelativeLayout topTwoContainer,
      @NonNull TextView tvFirstName, @NonNull TextView tvFirstNum,
      @NonNull TextView tvListOfIncentives, @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondNum, @NonNull TextView tvThirdName, @NonNull TextView tvThirdNum) {
    this.rootView = rootView;
    this.headBorder1 = headBorder1;
    this.headBorder2 = headBorder2;
    this.headBorder3 = headBorder3;
    this.ivFirstBean = ivFirstBean;
    this.ivFirstHeader = ivFirstHeader;
    this.ivSecondBean = ivSecondBean;
    this.ivSecondHeader = ivSecondHeader;
    this.ivThirdBean = ivThirdBean;
    this.ivThirdHeader = ivThirdHeader;
    this.linearFirstNum = linearFirstNum;
    this.linearSecondNum = linearSecondNum;
    this.linearThirdNum = linearThirdNum;
    this.rlContainer = rlContainer;
    this.rlListOfIncentives = rlListOfIncentives;
    this.topOneContainer = topOneContainer;
    this.topThreeContainer = topThreeContainer;
    this.topTwoContainer = topTwoContainer;
    this.tvFirstName = tvFirstName;
    this.tvFirstNum = tvFirstNum;
    this.tvListOfIncentives = tvListOfIncentives;
    this.tvSecondName = tvSecondName;
    this.tvSecondNum = tvSecondNum;
    this.tvThirdName = tvThirdName;
    this.tvThirdNum = tvThirdNum;
  }

  /**
   * Satisfies ViewBinding; returns the same RelativeLayout that bind received, never one of its
   * children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the XML root's layout attributes are not resolved against any parent,
   * and nothing is attached.
   */
  @NonNull
  public static WalletLayoutIncentivesTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand,
   * so bind always receives the inflated root rather than the parent that inflate would otherwise
   * return.
   */
  @NonNull
  public static WalletLayoutIncentivesTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read against it, while false stops the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.wallet_layout_incentives_top_three, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if an id is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and returns only after a complete pass; if any
   * lookup returns null it throws, so a returned binding has every field non-null.
   */
  @NonNull
  public static WalletLayoutIncentivesTopThreeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Labeled block used as an early exit: each break skips straight to the error path below, and
    // the normal path leaves only through the return.
    missingId: {
      id = R.id.head_border1;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      ImageView headBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder1 == null) {
        break missingId;
      }

      id = R.id.head_border2;
      ImageView headBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder2 == null) {
        break missingId;
      }

      id = R.id.head_border3;
      ImageView headBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder3 == null) {
        break missingId;
      }

      id = R.id.iv_first_bean;
      RoundImageView ivFirstBean = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBean == null) {
        break missingId;
      }

      id = R.id.iv_first_header;
      BaseHeadView ivFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHeader == null) {
        break missingId;
      }

      id = R.id.iv_second_bean;
      RoundImageView ivSecondBean = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBean == null) {
        break missingId;
      }

      id = R.id.iv_second_header;
      BaseHeadView ivSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHeader == null) {
        break missingId;
      }

      id = R.id.iv_third_bean;
      RoundImageView ivThirdBean = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBean == null) {
        break missingId;
      }

      id = R.id.iv_third_header;
      BaseHeadView ivThirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdHeader == null) {
        break missingId;
      }

      id = R.id.linear_first_num;
      LinearLayout linearFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (linearFirstNum == null) {
        break missingId;
      }

      id = R.id.linear_second_num;
      LinearLayout linearSecondNum = ViewBindings.findChildViewById(rootView, id);
      if (linearSecondNum == null) {
        break missingId;
      }

      id = R.id.linear_third_num;
      LinearLayout linearThirdNum = ViewBindings.findChildViewById(rootView, id);
      if (linearThirdNum == null) {
        break missingId;
      }

      // The root is cast midway through the lookups: a root that is not a RelativeLayout throws
      // ClassCastException only if head_border1 through linear_third_num were all found; otherwise
      // the missing-id error comes first.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_list_of_incentives;
      LinearLayout rlListOfIncentives = ViewBindings.findChildViewById(rootView, id);
      if (rlListOfIncentives == null) {
        break missingId;
      }

      id = R.id.top_one_container;
      RelativeLayout topOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (topOneContainer == null) {
        break missingId;
      }

      id = R.id.top_three_container;
      RelativeLayout topThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topThreeContainer == null) {
        break missingId;
      }

      id = R.id.top_two_container;
      RelativeLayout topTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTwoContainer == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_first_num;
      TextView tvFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNum == null) {
        break missingId;
      }

      id = R.id.tv_list_of_incentives;
      TextView tvListOfIncentives = ViewBindings.findChildViewById(rootView, id);
      if (tvListOfIncentives == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_second_num;
      TextView tvSecondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNum == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tv_third_num;
      TextView tvThirdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNum == null) {
        break missingId;
      }

      // This cast of rootView repeats the one taken for rlContainer, so the first constructor
      // argument and rlContainer are the same object.
      return new WalletLayoutIncentivesTopThreeBinding((RelativeLayout) rootView, headBorder1,
          headBorder2, headBorder3, ivFirstBean, ivFirstHeader, ivSecondBean, ivSecondHeader,
          ivThirdBean, ivThirdHeader, linearFirstNum, linearSecondNum, linearThirdNum, rlContainer,
          rlListOfIncentives, topOneContainer, topThreeContainer, topTwoContainer, tvFirstName,
          tvFirstNum, tvListOfIncentives, tvSecondName, tvSecondNum, tvThirdName, tvThirdNum);
    }
    // getResourceName returns the full package:type/entry name; for example, if both head_border1
    // and head_border2 are found but head_border3 is not, the name ends in id/head_border3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a caller that does not catch it fails at
    // inflation time with the missing id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
