/*
 * Gives typed access to the views of wallet_welfare_card_detail_activity: a LinearLayout root
 * holding a toolbar, image and text views, two LinearLayouts, a DslTabLayout and a
 * ConsecutiveViewPager2. inflate creates the tree and passes its root to bind, which looks up the
 * nineteen children one at a time in field order. The first id with no matching view ends the
 * lookups and is reported by resource name in a NullPointerException; ids after it are not
 * checked. A returned binding therefore carries non-null references to all nineteen children plus
 * the root.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.github.easyview.EasyTextView;

public final class WalletWelfareCardDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionExtend;

  @NonNull
  public final ImageView ivCardStatus;

  /**
   * Typed as plain View, so bind accepts a view of any class under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llActionExtend;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tabWelfareChannel;

  @NonNull
  public final TextView tabWelfareFlow;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final TextView tvActionExtend;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFaceBalance;

  @NonNull
  public final TextView tvPartiallyAvailable;

  @NonNull
  public final EasyTextView tvTitle;

  @NonNull
  public final TextView tvValidityTime;

  @NonNull
  public final ConsecutiveViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private WalletWelfareCardDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivActionExtend, @NonNull ImageView ivCardStatus,
      @NonNull View line, @NonNull LinearLayout llActionExtend, @NonNull LinearLayout llDesc,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tabWelfareChannel,
      @NonNull TextView tabWelfareFlow, @NonNull XTopToolBar toolbar,
      @NonNull TextView tvActionExtend, @NonNull TextView tvBalance, @NonNull TextView tvCanUse,
      @NonNull TextView tvCardNo, @NonNull TextView tvDesc, @NonNull TextView tvFaceBalance,
      @NonNull TextView tvPartiallyAvailable, @NonNull EasyTextView tvTitle,
      @NonNull TextView tvValidityTime, @NonNull ConsecutiveViewPager2 vp2) {
    this.rootView = rootView;
    this.ivActionExtend = ivActionExtend;
    this.ivCardStatus = ivCardStatus;
    this.line = line;
    this.llActionExtend = llActionExtend;
    this.llDesc = llDesc;
    this.tabLayout = tabLayout;
    this.tabWelfareChannel = tabWelfareChannel;
    this.tabWelfareFlow = tabWelfareFlow;
    this.toolbar = toolbar;
    this.tvActionExtend = tvActionExtend;
    this.tvBalance = tvBalance;
    this.tvCanUse = tvCanUse;
    this.tvCardNo = tvCardNo;
    this.tvDesc = tvDesc;
    this.tvFaceBalance = tvFaceBalance;
    this.tvPartiallyAvailable = tvPartiallyAvailable;
    this.tvTitle = tvTitle;
    this.tvValidityTime = tvValidityTime;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached
   * for the caller to add.
   */
  @NonNull
  public static WalletWelfareCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies layout params during inflation; the root is added to it only
   * if attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static WalletWelfareCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root, which bind
    // needs; with true it would return parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.wallet_welfare_card_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletWelfareCardDetailActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id holds the view that failed. Example:
    // if tv_card_no is absent, the first twelve lookups succeed, the block is left with id =
    // R.id.tv_card_no, and tv_desc through vp2 are never looked up.
    missingId: {
      id = R.id.iv_action_extend;
      // findChildViewById returns null when no descendant has the id. Its result is generic, so a
      // view of the wrong class under that id fails with ClassCastException rather than with the
      // missing-view message.
      AppCompatImageView ivActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivActionExtend == null) {
        break missingId;
      }

      id = R.id.iv_card_status;
      ImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action_extend;
      LinearLayout llActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (llActionExtend == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_welfare_channel;
      TextView tabWelfareChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabWelfareChannel == null) {
        break missingId;
      }

      id = R.id.tab_welfare_flow;
      TextView tabWelfareFlow = ViewBindings.findChildViewById(rootView, id);
      if (tabWelfareFlow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_extend;
      TextView tvActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvActionExtend == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_face_balance;
      TextView tvFaceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBalance == null) {
        break missingId;
      }

      id = R.id.tv_partially_available;
      TextView tvPartiallyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiallyAvailable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EasyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      TextView tvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTime == null) {
        break missingId;
      }

      id = R.id.vp2;
      // Last lookup; reaching the return below means all nineteen children were found.
      ConsecutiveViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById skips the root; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new WalletWelfareCardDetailActivityBinding((LinearLayout) rootView, ivActionExtend,
          ivCardStatus, line, llActionExtend, llDesc, tabLayout, tabWelfareChannel, tabWelfareFlow,
          toolbar, tvActionExtend, tvBalance, tvCanUse, tvCardNo, tvDesc, tvFaceBalance,
          tvPartiallyAvailable, tvTitle, tvValidityTime, vp2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, e.g. one ending in id/tv_card_no, so the message shows the id's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
