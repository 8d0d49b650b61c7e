/*
 * Binds the views of the user_setting_activity layout to twenty-one public final fields, with a
 * LinearLayout root kept privately and returned by getRoot. Both inflate overloads inflate the
 * layout without attaching, add the root to the parent only on request, and hand it to bind. bind
 * searches for twenty required children in a fixed order, aborting at the first one absent, and
 * fills the container field from the root itself rather than from a lookup. The resulting object
 * is immutable, since every field is final and assigned once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;
import com.github.easyview.EasyConstraintLayout;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class UserSettingActivityBinding implements ViewBinding {
  /**
   * Same object as container, because both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clClearCache;

  /**
   * Typed RelativeLayout, so the child with cl_modify_pwd must be a RelativeLayout or a subclass
   * of it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout clModifyPwd;

  @NonNull
  public final EasyConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clRiskControl;

  /**
   * Not a separate child: bind assigns the root view itself here, so container and getRoot() are
   * the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivCacheArrow;

  @NonNull
  public final ImageView ivCheckForUpdatesArrow;

  @NonNull
  public final ImageView ivMessageArrow;

  @NonNull
  public final EasyTextView loginOut;

  @NonNull
  public final EasyRelativeLayout paySetting;

  @NonNull
  public final EasyConstraintLayout rlCheckForUpdates;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCheckVersion;

  /**
   * Typed ConstraintLayout, so a child under tv_feedback of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvFeedback;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvVersion;

  private UserSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyConstraintLayout clAbout, @NonNull ConstraintLayout clClearCache,
      @NonNull RelativeLayout clModifyPwd, @NonNull EasyConstraintLayout clNotification,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clRiskControl,
      @NonNull LinearLayout container, @NonNull ImageView ivAboutArrow,
      @NonNull ImageView ivCacheArrow, @NonNull ImageView ivCheckForUpdatesArrow,
      @NonNull ImageView ivMessageArrow, @NonNull EasyTextView loginOut,
      @NonNull EasyRelativeLayout paySetting, @NonNull EasyConstraintLayout rlCheckForUpdates,
      @NonNull XTopToolBar topBar, @NonNull TextView tvAccount, @NonNull TextView tvCache,
      @NonNull TextView tvCheckVersion, @NonNull ConstraintLayout tvFeedback,
      @NonNull TextView tvNotification, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clClearCache = clClearCache;
    this.clModifyPwd = clModifyPwd;
    this.clNotification = clNotification;
    this.clPrivacy = clPrivacy;
    this.clRiskControl = clRiskControl;
    this.container = container;
    this.ivAboutArrow = ivAboutArrow;
    this.ivCacheArrow = ivCacheArrow;
    this.ivCheckForUpdatesArrow = ivCheckForUpdatesArrow;
    this.ivMessageArrow = ivMessageArrow;
    this.loginOut = loginOut;
    this.paySetting = paySetting;
    this.rlCheckForUpdates = rlCheckForUpdates;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvCheckVersion = tvCheckVersion;
    this.tvFeedback = tvFeedback;
    this.tvNotification = tvNotification;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.user_setting_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing the message names cl_about
      // first, then cl_clear_cache, and so on. The order therefore decides which failure a layout
      // edit surfaces.
      id = R.id.cl_about;
      EasyConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_clear_cache;
      ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.cl_modify_pwd;
      RelativeLayout clModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (clModifyPwd == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      EasyConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_risk_control;
      ConstraintLayout clRiskControl = ViewBindings.findChildViewById(rootView, id);
      if (clRiskControl == null) {
        break missingId;
      }

      // There is no lookup and no id assignment here: the root view is cast and reused. A
      // non-LinearLayout root throws ClassCastException at this point, before any of the later
      // lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_about_arrow;
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.iv_cache_arrow;
      ImageView ivCacheArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCacheArrow == null) {
        break missingId;
      }

      id = R.id.iv_check_for_updates_arrow;
      ImageView ivCheckForUpdatesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckForUpdatesArrow == null) {
        break missingId;
      }

      id = R.id.iv_message_arrow;
      ImageView ivMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageArrow == null) {
        break missingId;
      }

      id = R.id.login_out;
      EasyTextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.pay_setting;
      EasyRelativeLayout paySetting = ViewBindings.findChildViewById(rootView, id);
      if (paySetting == null) {
        break missingId;
      }

      id = R.id.rl_check_for_updates;
      EasyConstraintLayout rlCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckForUpdates == null) {
        break missingId;
      }

      // If the tree holds two views with this ID, the lookup returns whichever it meets first, and
      // only that one is bound.
      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      ConstraintLayout tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, for instance four ImageView and five
      // TextView. Swapping two of those in this call would still compile but would bind the wrong
      // views.
      return new UserSettingActivityBinding((LinearLayout) rootView, clAbout, clClearCache,
          clModifyPwd, clNotification, clPrivacy, clRiskControl, container, ivAboutArrow,
          ivCacheArrow, ivCheckForUpdatesArrow, ivMessageArrow, loginOut, paySetting,
          rlCheckForUpdates, topBar, tvAccount, tvCache, tvCheckVersion, tvFeedback,
          tvNotification, tvVersion);
    }
    // Reached only by a break; id is the resource that failed, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
