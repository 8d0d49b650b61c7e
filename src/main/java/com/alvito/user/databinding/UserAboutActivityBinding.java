/*
 * Binds the user_about_activity layout to typed fields under a LinearLayout root: a toolbar, six
 * RelativeLayout rows, an image container, an arrow icon and two TextViews. Both inflate overloads
 * route through bind, which resolves all eleven children by id in a fixed order. bind throws on
 * the first child it cannot find, so no instance exists with a missing view. After construction
 * the fields never change, and callers read them directly.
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

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance.
 */
public final class UserAboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgLinear;

  @NonNull
  public final ImageView ivCheckArrow;

  @NonNull
  public final RelativeLayout rlBusinessLicense;

  @NonNull
  public final RelativeLayout rlCheckForUpdates;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRiskControlAgreement;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  /**
   * The element with id top_bar must be an XTopToolBar or a subclass of it. The value from
   * findChildViewById is cast on assignment in bind, so any other type throws ClassCastException
   * there.
   */
  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvVersion;

  private UserAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgLinear,
      @NonNull ImageView ivCheckArrow, @NonNull RelativeLayout rlBusinessLicense,
      @NonNull RelativeLayout rlCheckForUpdates, @NonNull RelativeLayout rlIntroduction,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlRiskControlAgreement,
      @NonNull RelativeLayout rlUserAgreement, @NonNull XTopToolBar topBar,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgLinear = imgLinear;
    this.ivCheckArrow = ivCheckArrow;
    this.rlBusinessLicense = rlBusinessLicense;
    this.rlCheckForUpdates = rlCheckForUpdates;
    this.rlIntroduction = rlIntroduction;
    this.rlPrivacy = rlPrivacy;
    this.rlRiskControlAgreement = rlRiskControlAgreement;
    this.rlUserAgreement = rlUserAgreement;
    this.topBar = topBar;
    this.tvCheckVersion = tvCheckVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not resolved against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent is applied by the addView below,
    // so true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.user_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAboutActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rl_privacy is absent, the first five lookups succeed and id is left as
    // R.id.rl_privacy at the break. The five views already found are dropped, and the message
    // becomes "Missing required view with ID: " followed by the name in package:id/rl_privacy
    // form.
    missingId: {
      id = R.id.img_linear;
      LinearLayout imgLinear = ViewBindings.findChildViewById(rootView, id);
      if (imgLinear == null) {
        break missingId;
      }

      id = R.id.iv_check_arrow;
      ImageView ivCheckArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckArrow == null) {
        break missingId;
      }

      id = R.id.rl_business_license;
      RelativeLayout rlBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessLicense == null) {
        break missingId;
      }

      id = R.id.rl_check_for_updates;
      RelativeLayout rlCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_risk_control_agreement;
      RelativeLayout rlRiskControlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlRiskControlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new UserAboutActivityBinding((LinearLayout) rootView, imgLinear, ivCheckArrow,
          rlBusinessLicense, rlCheckForUpdates, rlIntroduction, rlPrivacy, rlRiskControlAgreement,
          rlUserAgreement, topBar, tvCheckVersion, tvVersion);
    }
    // getResourceName turns the numeric id into its readable name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
