/*
 * Binds the person-info delegate layout, a LinearLayout root holding 33 required children such as
 * the header view, the message and scanner icons, the rights panels and the user name and post
 * texts. Both inflate overloads inflate R.layout.ucenter_person_info_delegate and pass the tree to
 * bind. bind resolves every child by ID, stops at the first absent one, and otherwise hands all
 * references to the private constructor. The fields are final, so callers read them directly with
 * no further lookups, and the binding keeps no other state.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.alvito.lib.widget.BaseHeadView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class UcenterPersonInfoDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a layout whose root
   * is another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseHeadView, so the view with ID header_view must be that class or a subclass; any
   * other class throws ClassCastException inside bind rather than the missing-view error.
   */
  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final ImageView ivCloseUserTips;

  @NonNull
  public final ImageView ivInfoArrow;

  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Declared as plain View, so the lookup for iv_red_point accepts a view of any class; only its
   * absence fails bind.
   */
  @NonNull
  public final View ivRedPoint;

  @NonNull
  public final ImageView ivRightsIcon;

  @NonNull
  public final ImageView ivRightsLeftArrow;

  @NonNull
  public final ImageView ivRightsLeftIcon;

  @NonNull
  public final ImageView ivRightsRightArrow;

  @NonNull
  public final ImageView ivRightsRightIcon;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final AppCompatImageView ivVipRightLogo;

  @NonNull
  public final LinearLayout llRightsTwo;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final RelativeLayout rlAvatarTips;

  @NonNull
  public final RelativeLayout rlMessageContainer;

  @NonNull
  public final RelativeLayout rlRights;

  @NonNull
  public final RelativeLayout rlRightsLeft;

  @NonNull
  public final RelativeLayout rlRightsRight;

  /**
   * The lookup result is cast to EasyLinearLayout, so the view with this ID must be of that class;
   * any other class throws ClassCastException.
   */
  @NonNull
  public final EasyLinearLayout rlToReceiveVipRight;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final EasyRelativeLayout rlVipRightContainer;

  @NonNull
  public final ImageView triangleView;

  /**
   * tvAvatarTips and tvRightsNum are EasyTextView fields, so those two IDs need that class, while
   * the other text fields accept any TextView.
   */
  @NonNull
  public final EasyTextView tvAvatarTips;

  @NonNull
  public final TextView tvMyRights;

  @NonNull
  public final TextView tvMyRightsLeftSubTitle;

  @NonNull
  public final TextView tvMyRightsLeftTitle;

  @NonNull
  public final TextView tvMyRightsRightSubTitle;

  @NonNull
  public final TextView tvMyRightsRightTitle;

  @NonNull
  public final EasyTextView tvRightsNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPost;

  @NonNull
  public final TextView tvVipRightDate;

  /**
   * Private, so the only way to get an instance is bind, which calls it after all 33 lookups
   * succeed. Many parameters share a type (ImageView, TextView, RelativeLayout), so reordering
   * them still compiles but assigns views to the wrong fields; this order must match the call in
   * bind.
   */
  private UcenterPersonInfoDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull ImageView ivCloseUserTips,
      @NonNull ImageView ivInfoArrow, @NonNull AppCompatImageView ivMessage,
      @NonNull View ivRedPoint, @NonNull ImageView ivRightsIcon,
      @NonNull ImageView ivRightsLeftArrow, @NonNull ImageView ivRightsLeftIcon,
      @NonNull ImageView ivRightsRightArrow, @NonNull ImageView ivRightsRightIcon,
      @NonNull ImageView ivScanner, @NonNull AppCompatImageView ivVipRightLogo,
      @NonNull LinearLayout llRightsTwo, @NonNull LinearLayout llUserinfo,
      @NonNull RelativeLayout rlAvatarTips, @NonNull RelativeLayout rlMessageContainer,
      @NonNull RelativeLayout rlRights, @NonNull RelativeLayout rlRightsLeft,
      @NonNull RelativeLayout rlRightsRight, @NonNull EasyLinearLayout rlToReceiveVipRight,
      @NonNull RelativeLayout rlUserInfo, @NonNull EasyRelativeLayout rlVipRightContainer,
      @NonNull ImageView triangleView, @NonNull EasyTextView tvAvatarTips,
      @NonNull TextView tvMyRights, @NonNull TextView tvMyRightsLeftSubTitle,
      @NonNull TextView tvMyRightsLeftTitle, @NonNull TextView tvMyRightsRightSubTitle,
      @NonNull TextView tvMyRightsRightTitle, @NonNull EasyTextView tvRightsNum,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPost,
      @NonNull TextView tvVipRightDate) {
    // Stores each argument as given with no checks, because bind has already ensured none is null.
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivCloseUserTips = ivCloseUserTips;
    this.ivInfoArrow = ivInfoArrow;
    this.ivMessage = ivMessage;
    this.ivRedPoint = ivRedPoint;
    this.ivRightsIcon = ivRightsIcon;
    this.ivRightsLeftArrow = ivRightsLeftArrow;
    this.ivRightsLeftIcon = ivRightsLeftIcon;
    this.ivRightsRightArrow = ivRightsRightArrow;
    this.ivRightsRightIcon = ivRightsRightIcon;
    this.ivScanner = ivScanner;
    this.ivVipRightLogo = ivVipRightLogo;
    this.llRightsTwo = llRightsTwo;
    this.llUserinfo = llUserinfo;
    this.rlAvatarTips = rlAvatarTips;
    this.rlMessageContainer = rlMessageContainer;
    this.rlRights = rlRights;
    this.rlRightsLeft = rlRightsLeft;
    this.rlRightsRight = rlRightsRight;
    this.rlToReceiveVipRight = rlToReceiveVipRight;
    this.rlUserInfo = rlUserInfo;
    this.rlVipRightContainer = rlVipRightContainer;
    this.triangleView = triangleView;
    this.tvAvatarTips = tvAvatarTips;
    this.tvMyRights = tvMyRights;
    this.tvMyRightsLeftSubTitle = tvMyRightsLeftSubTitle;
    this.tvMyRightsLeftTitle = tvMyRightsLeftTitle;
    this.tvMyRightsRightSubTitle = tvMyRightsRightSubTitle;
    this.tvMyRightsRightTitle = tvMyRightsRightTitle;
    this.tvRightsNum = tvRightsNum;
    this.tvUserName = tvUserName;
    this.tvUserPost = tvUserPost;
    this.tvVipRightDate = tvVipRightDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind; every child field refers to a view inside this tree.
    return rootView;
  }

  @NonNull
  public static UcenterPersonInfoDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterPersonInfoDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards; passing parent still lets the inflater
    // build layout params for the root. With attachToParent true, a null parent throws
    // NullPointerException at addView before bind runs.
    View root = inflater.inflate(R.layout.ucenter_person_info_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static UcenterPersonInfoDelegateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, from header_view to tv_vip_right_date. If
      // rootView is not a ViewGroup, findChildViewById finds nothing here, so the error names
      // header_view.
      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_close_user_tips;
      ImageView ivCloseUserTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUserTips == null) {
        break missingId;
      }

      id = R.id.iv_info_arrow;
      ImageView ivInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoArrow == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      // Assigned to a View variable, so no class check happens for this ID.
      id = R.id.iv_red_point;
      View ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_rights_icon;
      ImageView ivRightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsIcon == null) {
        break missingId;
      }

      id = R.id.iv_rights_left_arrow;
      ImageView ivRightsLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_rights_left_icon;
      ImageView ivRightsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_rights_right_arrow;
      ImageView ivRightsRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_rights_right_icon;
      ImageView ivRightsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightsRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.iv_vip_right_logo;
      AppCompatImageView ivVipRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRightLogo == null) {
        break missingId;
      }

      id = R.id.ll_rights_two;
      LinearLayout llRightsTwo = ViewBindings.findChildViewById(rootView, id);
      if (llRightsTwo == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.rl_avatar_Tips;
      RelativeLayout rlAvatarTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarTips == null) {
        break missingId;
      }

      id = R.id.rl_message_container;
      RelativeLayout rlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContainer == null) {
        break missingId;
      }

      id = R.id.rl_rights;
      RelativeLayout rlRights = ViewBindings.findChildViewById(rootView, id);
      if (rlRights == null) {
        break missingId;
      }

      id = R.id.rl_rights_left;
      RelativeLayout rlRightsLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlRightsLeft == null) {
        break missingId;
      }

      id = R.id.rl_rights_right;
      RelativeLayout rlRightsRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRightsRight == null) {
        break missingId;
      }

      // The generic lookup's result is cast to EasyLinearLayout on assignment, so a view of
      // another class throws ClassCastException on this line instead of breaking to the
      // missing-view error.
      id = R.id.rl_to_receive_vip_right;
      EasyLinearLayout rlToReceiveVipRight = ViewBindings.findChildViewById(rootView, id);
      if (rlToReceiveVipRight == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_vip_right_container;
      EasyRelativeLayout rlVipRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVipRightContainer == null) {
        break missingId;
      }

      id = R.id.triangleView;
      ImageView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tips;
      EasyTextView tvAvatarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTips == null) {
        break missingId;
      }

      id = R.id.tv_my_rights;
      TextView tvMyRights = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRights == null) {
        break missingId;
      }

      // tv_my_rights_left_sub_title is checked before tv_my_rights_left_title because the field
      // names sort that way, so if both are missing the message names the sub-title view.
      id = R.id.tv_my_rights_left_sub_title;
      TextView tvMyRightsLeftSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsLeftSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_rights_left_title;
      TextView tvMyRightsLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_rights_right_sub_title;
      TextView tvMyRightsRightSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsRightSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_rights_right_title;
      TextView tvMyRightsRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightsRightTitle == null) {
        break missingId;
      }

      // Cast to EasyTextView on assignment, as tv_avatar_tips is above.
      id = R.id.tv_rights_num;
      EasyTextView tvRightsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_post;
      TextView tvUserPost = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPost == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only if this one succeeds too.
      id = R.id.tv_vip_right_date;
      TextView tvVipRightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightDate == null) {
        break missingId;
      }

      // Reached only with all 33 references non-null, which is what the NonNull annotations on the
      // fields rely on.
      return new UcenterPersonInfoDelegateBinding((LinearLayout) rootView, headerView,
          ivCloseUserTips, ivInfoArrow, ivMessage, ivRedPoint, ivRightsIcon, ivRightsLeftArrow,
          ivRightsLeftIcon, ivRightsRightArrow, ivRightsRightIcon, ivScanner, ivVipRightLogo,
          llRightsTwo, llUserinfo, rlAvatarTips, rlMessageContainer, rlRights, rlRightsLeft,
          rlRightsRight, rlToReceiveVipRight, rlUserInfo, rlVipRightContainer, triangleView,
          tvAvatarTips, tvMyRights, tvMyRightsLeftSubTitle, tvMyRightsLeftTitle,
          tvMyRightsRightSubTitle, tvMyRightsRightTitle, tvRightsNum, tvUserName, tvUserPost,
          tvVipRightDate);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // alphabetical field order: with iv_scanner and tv_user_name both absent, it names iv_scanner.
    // getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either all 33 references or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
