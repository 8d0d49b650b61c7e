/*
 * Binds the user_personal_info_activity layout, a LinearLayout root holding ConstraintLayout rows,
 * arrow ImageViews, a CircleImageView, two plain Views and value TextViews. bind resolves
 * thirty-two children by ID in a fixed order and stops at the first missing one, then builds an
 * instance whose thirty-three public fields are all set. The root itself is exposed both through
 * getRoot and as container. The inflate overloads build the tree, optionally attach it, and
 * delegate to bind.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot hands out the inflated LinearLayout for an activity or parent
 * to host.
 */
public final class UserPersonalInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout chooseHeaderLayout;

  /**
   * Declared as plain View, so bind accepts any view type under choose_photo; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View choosePhoto;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clCardId;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clEnterAt;

  @NonNull
  public final ConstraintLayout clIdcardType;

  @NonNull
  public final ConstraintLayout clModifyPwd;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ConstraintLayout clUserName;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBirthdayArrow;

  @NonNull
  public final ImageView ivCardTypeArrow;

  @NonNull
  public final ImageView ivCardidArrow;

  @NonNull
  public final ImageView ivEmailArrow;

  @NonNull
  public final ImageView ivEnterTimeArrow;

  /**
   * The only CircleImageView field; a view of another type under iv_header fails at the assignment
   * in bind with ClassCastException rather than a null break.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivSexArrow;

  /**
   * A ConstraintLayout like the cl_ rows, though looked up after the arrow icons because lookups
   * follow the fields' alphabetical order.
   */
  @NonNull
  public final ConstraintLayout phoneContainer;

  /**
   * Typed as plain View like choosePhoto, so the layout may use any view type for shadow_border.
   */
  @NonNull
  public final View shadowBorder;

  /**
   * tvAccount through tvUserName are the eleven TextViews; none is optional, so a layout variant
   * lacking any of them makes bind throw.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnterAt;

  @NonNull
  public final TextView tvIdcardType;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so instances come only from bind, which has null-checked every looked-up argument
   * first.
   */
  private UserPersonalInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chooseHeaderLayout, @NonNull View choosePhoto,
      @NonNull ConstraintLayout clBirthday, @NonNull ConstraintLayout clCardId,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clEnterAt,
      @NonNull ConstraintLayout clIdcardType, @NonNull ConstraintLayout clModifyPwd,
      @NonNull ConstraintLayout clSex, @NonNull ConstraintLayout clUserName,
      @NonNull LinearLayout container, @NonNull ImageView ivBirthdayArrow,
      @NonNull ImageView ivCardTypeArrow, @NonNull ImageView ivCardidArrow,
      @NonNull ImageView ivEmailArrow, @NonNull ImageView ivEnterTimeArrow,
      @NonNull CircleImageView ivHeader, @NonNull ImageView ivNameArrow,
      @NonNull ImageView ivPhoneArrow, @NonNull ImageView ivSexArrow,
      @NonNull ConstraintLayout phoneContainer, @NonNull View shadowBorder,
      @NonNull TextView tvAccount, @NonNull TextView tvBirthday, @NonNull TextView tvCardId,
      @NonNull TextView tvDepartment, @NonNull TextView tvEmail, @NonNull TextView tvEnterAt,
      @NonNull TextView tvIdcardType, @NonNull TextView tvLastName, @NonNull TextView tvMobile,
      @NonNull TextView tvSex, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.chooseHeaderLayout = chooseHeaderLayout;
    this.choosePhoto = choosePhoto;
    this.clBirthday = clBirthday;
    this.clCardId = clCardId;
    this.clEmail = clEmail;
    this.clEnterAt = clEnterAt;
    this.clIdcardType = clIdcardType;
    this.clModifyPwd = clModifyPwd;
    this.clSex = clSex;
    this.clUserName = clUserName;
    this.container = container;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivCardTypeArrow = ivCardTypeArrow;
    this.ivCardidArrow = ivCardidArrow;
    this.ivEmailArrow = ivEmailArrow;
    this.ivEnterTimeArrow = ivEnterTimeArrow;
    this.ivHeader = ivHeader;
    this.ivNameArrow = ivNameArrow;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivSexArrow = ivSexArrow;
    this.phoneContainer = phoneContainer;
    this.shadowBorder = shadowBorder;
    this.tvAccount = tvAccount;
    this.tvBirthday = tvBirthday;
    this.tvCardId = tvCardId;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvEnterAt = tvEnterAt;
    this.tvIdcardType = tvIdcardType;
    this.tvLastName = tvLastName;
    this.tvMobile = tvMobile;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent: the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static UserPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of the inflater, so the binding's root is
    // always the inflated LinearLayout, never the parent; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_personal_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID just tried; lookups follow the fields' alphabetical order, not the layout's visual
    // order, so with both cl_email and tv_email missing the message names cl_email.
    missingId: {
      id = R.id.choose_header_layout;
      ConstraintLayout chooseHeaderLayout = rootView.findViewById(id);
      if (chooseHeaderLayout == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      View choosePhoto = rootView.findViewById(id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.cl_birthday;
      ConstraintLayout clBirthday = rootView.findViewById(id);
      if (clBirthday == null) {
        break missingId;
      }

      id = R.id.cl_card_id;
      ConstraintLayout clCardId = rootView.findViewById(id);
      if (clCardId == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = rootView.findViewById(id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_enter_at;
      ConstraintLayout clEnterAt = rootView.findViewById(id);
      if (clEnterAt == null) {
        break missingId;
      }

      id = R.id.cl_idcard_type;
      ConstraintLayout clIdcardType = rootView.findViewById(id);
      if (clIdcardType == null) {
        break missingId;
      }

      id = R.id.cl_modify_pwd;
      ConstraintLayout clModifyPwd = rootView.findViewById(id);
      if (clModifyPwd == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = rootView.findViewById(id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.cl_user_name;
      ConstraintLayout clUserName = rootView.findViewById(id);
      if (clUserName == null) {
        break missingId;
      }

      // The root doubles as container; this step cannot break out, and fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = rootView.findViewById(id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_card_type_arrow;
      ImageView ivCardTypeArrow = rootView.findViewById(id);
      if (ivCardTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_cardid_arrow;
      ImageView ivCardidArrow = rootView.findViewById(id);
      if (ivCardidArrow == null) {
        break missingId;
      }

      id = R.id.iv_email_arrow;
      ImageView ivEmailArrow = rootView.findViewById(id);
      if (ivEmailArrow == null) {
        break missingId;
      }

      id = R.id.iv_enter_time_arrow;
      ImageView ivEnterTimeArrow = rootView.findViewById(id);
      if (ivEnterTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = rootView.findViewById(id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView ivPhoneArrow = rootView.findViewById(id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = rootView.findViewById(id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.shadow_border;
      View shadowBorder = rootView.findViewById(id);
      if (shadowBorder == null) {
        break missingId;
      }

      // The remaining eleven lookups fetch the TextViews, each with its own null check, so a
      // missing one is reported only after every view above has been found.
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = rootView.findViewById(id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_enter_at;
      TextView tvEnterAt = rootView.findViewById(id);
      if (tvEnterAt == null) {
        break missingId;
      }

      id = R.id.tv_idcard_type;
      TextView tvIdcardType = rootView.findViewById(id);
      if (tvIdcardType == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields reference
      // the same LinearLayout.
      return new UserPersonalInfoActivityBinding((LinearLayout) rootView, chooseHeaderLayout,
          choosePhoto, clBirthday, clCardId, clEmail, clEnterAt, clIdcardType, clModifyPwd, clSex,
          clUserName, container, ivBirthdayArrow, ivCardTypeArrow, ivCardidArrow, ivEmailArrow,
          ivEnterTimeArrow, ivHeader, ivNameArrow, ivPhoneArrow, ivSexArrow, phoneContainer,
          shadowBorder, tvAccount, tvBirthday, tvCardId, tvDepartment, tvEmail, tvEnterAt,
          tvIdcardType, tvLastName, tvMobile, tvSex, tvUserName);
    }
    // getResourceName turns the failing ID into a name of the form package:id/entry, e.g. ending
    // in id/tv_mobile when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding means a mismatched layout fails at
    // bind time instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
