/*
 * Collects the views of the main_mine_fragment layout into public final fields, so code holding
 * one binding reaches each of them without its own findViewById calls. The static inflate
 * overloads create the view tree from the layout resource and pass its root to bind. bind is also
 * the entry point when a tree already exists, such as a view inflated elsewhere. bind resolves
 * every id in a fixed order and passes the found views to the private constructor in one call. If
 * any id yields null, it throws a NullPointerException naming that id, so a binding is never
 * returned with a missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is assigned exactly once by the private constructor, so a binding reflects the tree
 * as it was when bind ran; views added or replaced afterwards are not seen through these fields.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Private; outside code reaches it only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clUserInfo;

  /**
   * A CircleImageView from the hdodenhof library; the layout must declare that class or a subclass
   * at head_image, otherwise the assignment in bind fails with ClassCastException rather than the
   * missing-id NullPointerException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivWelSig;

  /**
   * llBalance and llOrder, like tvEdit and tvWelSigCount further down, use the roundcorners
   * library types, so the layout must declare those classes at these ids.
   */
  @NonNull
  public final RoundLinearLayout llBalance;

  @NonNull
  public final RoundLinearLayout llOrder;

  /**
   * Declared as plain View, so any widget class at main_msg satisfies bind; the same holds for
   * mineRedPoint, scrollBg and titleBg.
   */
  @NonNull
  public final View mainMsg;

  @NonNull
  public final ImageView mineIvCustomer;

  @NonNull
  public final View mineRedPoint;

  /**
   * findViewById searches the whole subtree under the root, so this refresh layout and nestScroll
   * are found at whatever depth the layout nests them.
   */
  @NonNull
  public final SmartRefreshLayout mineRefreshLayout;

  @NonNull
  public final ImageView mineScan;

  @NonNull
  public final TextView mineTitle;

  /**
   * moreList, orderList, participateList, rvAccount, rvOrder and welfareList all share the
   * RecyclerView type, so only their ids tell them apart, which matters when editing the
   * constructor call in bind.
   */
  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * orderGroup, participateGroup and welfareGroup are ConstraintLayouts found by id, separate from
   * rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout orderGroup;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final ConstraintLayout participateGroup;

  @NonNull
  public final RecyclerView participateList;

  @NonNull
  public final TextView participateText;

  @NonNull
  public final RelativeLayout rlHeaderContainer;

  @NonNull
  public final RelativeLayout rlWelfareSigning;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final View scrollBg;

  @NonNull
  public final View titleBg;

  @NonNull
  public final ConstraintLayout titleLinear;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final RoundTextView tvEdit;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvSigText;

  @NonNull
  public final RoundTextView tvWelSigCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPost;

  @NonNull
  public final ConstraintLayout welfareGroup;

  @NonNull
  public final RecyclerView welfareList;

  @NonNull
  public final TextView welfareText;

  /**
   * Parameters are positional and many share a type, such as the RecyclerViews and the TextViews,
   * so a reordered argument still compiles but binds a field to the wrong view; this order must
   * match the call at the end of bind.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clUserInfo, @NonNull CircleImageView headImage,
      @NonNull ImageView ivOrderArrow, @NonNull ImageView ivWelSig,
      @NonNull RoundLinearLayout llBalance, @NonNull RoundLinearLayout llOrder,
      @NonNull View mainMsg, @NonNull ImageView mineIvCustomer, @NonNull View mineRedPoint,
      @NonNull SmartRefreshLayout mineRefreshLayout, @NonNull ImageView mineScan,
      @NonNull TextView mineTitle, @NonNull RecyclerView moreList, @NonNull TextView moreText,
      @NonNull TextView myOrder, @NonNull NestedScrollView nestScroll,
      @NonNull ConstraintLayout orderGroup, @NonNull RecyclerView orderList,
      @NonNull ConstraintLayout participateGroup, @NonNull RecyclerView participateList,
      @NonNull TextView participateText, @NonNull RelativeLayout rlHeaderContainer,
      @NonNull RelativeLayout rlWelfareSigning, @NonNull RecyclerView rvAccount,
      @NonNull RecyclerView rvOrder, @NonNull View scrollBg, @NonNull View titleBg,
      @NonNull ConstraintLayout titleLinear, @NonNull TextView tvAllOrder,
      @NonNull RoundTextView tvEdit, @NonNull TextView tvLastName, @NonNull TextView tvSigText,
      @NonNull RoundTextView tvWelSigCount, @NonNull TextView userName, @NonNull TextView userPost,
      @NonNull ConstraintLayout welfareGroup, @NonNull RecyclerView welfareList,
      @NonNull TextView welfareText) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.headImage = headImage;
    this.ivOrderArrow = ivOrderArrow;
    this.ivWelSig = ivWelSig;
    this.llBalance = llBalance;
    this.llOrder = llOrder;
    this.mainMsg = mainMsg;
    this.mineIvCustomer = mineIvCustomer;
    this.mineRedPoint = mineRedPoint;
    this.mineRefreshLayout = mineRefreshLayout;
    this.mineScan = mineScan;
    this.mineTitle = mineTitle;
    this.moreList = moreList;
    this.moreText = moreText;
    this.myOrder = myOrder;
    this.nestScroll = nestScroll;
    this.orderGroup = orderGroup;
    this.orderList = orderList;
    this.participateGroup = participateGroup;
    this.participateList = participateList;
    this.participateText = participateText;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rlWelfareSigning = rlWelfareSigning;
    this.rvAccount = rvAccount;
    this.rvOrder = rvOrder;
    this.scrollBg = scrollBg;
    this.titleBg = titleBg;
    this.titleLinear = titleLinear;
    this.tvAllOrder = tvAllOrder;
    this.tvEdit = tvEdit;
    this.tvLastName = tvLastName;
    this.tvSigText = tvSigText;
    this.tvWelSigCount = tvWelSigCount;
    this.userName = userName;
    this.userPost = userPost;
    this.welfareGroup = welfareGroup;
    this.welfareList = welfareList;
    this.welfareText = welfareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no ViewGroup to build LayoutParams from, so layout_
   * attributes on the root element are dropped.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater only uses parent to generate
    // LayoutParams; the addView below does any attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // Each break leaves the labeled block with id still set to the lookup that failed, skipping
    // the constructor and falling through to the exception below.
    missingId: {
      // Ids are tried in the order below; if head_image and user_name were both absent, the break
      // at head_image fires first and only head_image appears in the message.
      id = R.id.cl_user_info;
      RelativeLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = rootView.findViewById(id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_wel_sig;
      ImageView ivWelSig = rootView.findViewById(id);
      if (ivWelSig == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      RoundLinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_order;
      RoundLinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.main_msg;
      View mainMsg = rootView.findViewById(id);
      if (mainMsg == null) {
        break missingId;
      }

      id = R.id.mine_iv_customer;
      ImageView mineIvCustomer = rootView.findViewById(id);
      if (mineIvCustomer == null) {
        break missingId;
      }

      id = R.id.mine_red_point;
      View mineRedPoint = rootView.findViewById(id);
      if (mineRedPoint == null) {
        break missingId;
      }

      id = R.id.mine_refresh_layout;
      SmartRefreshLayout mineRefreshLayout = rootView.findViewById(id);
      if (mineRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mine_scan;
      ImageView mineScan = rootView.findViewById(id);
      if (mineScan == null) {
        break missingId;
      }

      id = R.id.mine_title;
      TextView mineTitle = rootView.findViewById(id);
      if (mineTitle == null) {
        break missingId;
      }

      id = R.id.more_list;
      RecyclerView moreList = rootView.findViewById(id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.my_order;
      TextView myOrder = rootView.findViewById(id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.nestScroll;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.order_group;
      ConstraintLayout orderGroup = rootView.findViewById(id);
      if (orderGroup == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.participate_group;
      ConstraintLayout participateGroup = rootView.findViewById(id);
      if (participateGroup == null) {
        break missingId;
      }

      id = R.id.participate_list;
      RecyclerView participateList = rootView.findViewById(id);
      if (participateList == null) {
        break missingId;
      }

      id = R.id.participate_text;
      TextView participateText = rootView.findViewById(id);
      if (participateText == null) {
        break missingId;
      }

      id = R.id.rl_header_container;
      RelativeLayout rlHeaderContainer = rootView.findViewById(id);
      if (rlHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rl_welfare_signing;
      RelativeLayout rlWelfareSigning = rootView.findViewById(id);
      if (rlWelfareSigning == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.scroll_bg;
      View scrollBg = rootView.findViewById(id);
      if (scrollBg == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_linear;
      ConstraintLayout titleLinear = rootView.findViewById(id);
      if (titleLinear == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = rootView.findViewById(id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      RoundTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_sig_text;
      TextView tvSigText = rootView.findViewById(id);
      if (tvSigText == null) {
        break missingId;
      }

      id = R.id.tv_wel_sig_count;
      RoundTextView tvWelSigCount = rootView.findViewById(id);
      if (tvWelSigCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_post;
      TextView userPost = rootView.findViewById(id);
      if (userPost == null) {
        break missingId;
      }

      id = R.id.welfare_group;
      ConstraintLayout welfareGroup = rootView.findViewById(id);
      if (welfareGroup == null) {
        break missingId;
      }

      id = R.id.welfare_list;
      RecyclerView welfareList = rootView.findViewById(id);
      if (welfareList == null) {
        break missingId;
      }

      id = R.id.welfare_text;
      TextView welfareText = rootView.findViewById(id);
      if (welfareText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root passed to bind to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here after every lookup has
      // already run.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, clUserInfo, headImage,
          ivOrderArrow, ivWelSig, llBalance, llOrder, mainMsg, mineIvCustomer, mineRedPoint,
          mineRefreshLayout, mineScan, mineTitle, moreList, moreText, myOrder, nestScroll,
          orderGroup, orderList, participateGroup, participateList, participateText,
          rlHeaderContainer, rlWelfareSigning, rvAccount, rvOrder, scrollBg, titleBg, titleLinear,
          tvAllOrder, tvEdit, tvLastName, tvSigText, tvWelSigCount, userName, userPost,
          welfareGroup, welfareList, welfareText);
    }
    // getResourceName turns the saved id into a name such as package:id/welfare_text, which is
    // easier to read in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field of a returned binding
    // being non-null, as the @NonNull annotations declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
