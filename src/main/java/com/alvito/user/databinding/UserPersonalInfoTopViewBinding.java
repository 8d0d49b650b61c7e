/*
 * Binds the views of the user_personal_info_top_view layout, a LinearLayout root with seven
 * required children, to final public fields. Instances come only from bind, reached directly or
 * through either inflate overload, which inflates the layout, optionally adds it to a parent, and
 * then binds. Lookups run in a fixed order and stop at the first missing child, so a layout
 * lacking several IDs reports only the earliest in that order.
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
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.github.easyview.EasyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserPersonalInfoTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chooseHeaderLayout;

  /**
   * Held as plain View, as is shadowBorder, so callers get no widget-specific methods without a
   * cast.
   */
  @NonNull
  public final View choosePhoto;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final View shadowBorder;

  @NonNull
  public final ImageView triangleView;

  @NonNull
  public final EasyTextView tvAvatarTips;

  @NonNull
  public final TextView tvLastName;

  private UserPersonalInfoTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chooseHeaderLayout, @NonNull View choosePhoto,
      @NonNull CircleImageView ivHeader, @NonNull View shadowBorder,
      @NonNull ImageView triangleView, @NonNull EasyTextView tvAvatarTips,
      @NonNull TextView tvLastName) {
    this.rootView = rootView;
    this.chooseHeaderLayout = chooseHeaderLayout;
    this.choosePhoto = choosePhoto;
    this.ivHeader = ivHeader;
    this.shadowBorder = shadowBorder;
    this.triangleView = triangleView;
    this.tvAvatarTips = tvAvatarTips;
    this.tvLastName = tvLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPersonalInfoTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonalInfoTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout's own root, and bind needs that root. The parent only supplies layout
    // params, and the optional attach happens separately through addView.
    View root = inflater.inflate(R.layout.user_personal_info_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonalInfoTopViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.choose_header_layout;
      ConstraintLayout chooseHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseHeaderLayout == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      View choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The lookup is generic, so the declared type of this local decides the cast. A child with
      // this ID of another class fails with ClassCastException here rather than yielding null.
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.shadow_border;
      View shadowBorder = ViewBindings.findChildViewById(rootView, id);
      if (shadowBorder == null) {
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

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException after all
      // seven lookups succeed.
      return new UserPersonalInfoTopViewBinding((LinearLayout) rootView, chooseHeaderLayout,
          choosePhoto, ivHeader, shadowBorder, triangleView, tvAvatarTips, tvLastName);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
