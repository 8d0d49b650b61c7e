/*
 * Holds typed references to the login screen's RelativeLayout root, its plain child views and two
 * included sub-layouts, the includes wrapped in their own binding objects. inflate builds the
 * layout and passes it to bind. bind looks up each child in a fixed order and turns each include
 * root into a nested binding as soon as it is found. It constructs the object only when every
 * lookup has succeeded, and the first failure ends binding with an exception naming the view id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.user.R;

import www.linwg.org.lib.LCardView;

public final class UserLoginByNumActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view with id account_include, so the included layout's inner
   * views are reached through this object instead of by id here.
   */
  @NonNull
  public final UserFlashCardLayoutBack2Binding accountInclude;

  @NonNull
  public final ImageView agreeBt;

  @NonNull
  public final TextView appIntro;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final TextView logProblem;

  /**
   * Built the same way as accountInclude, from the view with id num_include.
   */
  @NonNull
  public final UserFlashCardLayoutFront2Binding numInclude;

  @NonNull
  public final LCardView shadowView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so instances exist only after bind has resolved all ten children and both nested
   * bindings.
   */
  private UserLoginByNumActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserFlashCardLayoutBack2Binding accountInclude, @NonNull ImageView agreeBt,
      @NonNull TextView appIntro, @NonNull TextView appName, @NonNull ImageView headBg,
      @NonNull TextView logProblem, @NonNull UserFlashCardLayoutFront2Binding numInclude,
      @NonNull LCardView shadowView, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.accountInclude = accountInclude;
    this.agreeBt = agreeBt;
    this.appIntro = appIntro;
    this.appName = appName;
    this.headBg = headBg;
    this.logProblem = logProblem;
    this.numInclude = numInclude;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginByNumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginByNumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so a non-null parent
    // still contributes layout parameters. attachToParent true with a null parent is not allowed,
    // since addView is then called on parent.
    View root = inflater.inflate(R.layout.user_login_by_num_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginByNumActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Held as plain View because this include root is only handed on to the nested binding's
      // bind, not stored directly.
      id = R.id.account_include;
      View accountInclude = ViewBindings.findChildViewById(rootView, id);
      if (accountInclude == null) {
        break missingId;
      }
      // The nested bind runs at once and can throw its own missing-view exception naming an id
      // inside the included layout. That happens before any later outer view is checked, so a
      // broken include is reported ahead of, say, a missing tv_agreement.
      UserFlashCardLayoutBack2Binding binding_accountInclude = UserFlashCardLayoutBack2Binding.bind(accountInclude);

      id = R.id.agree_bt;
      ImageView agreeBt = ViewBindings.findChildViewById(rootView, id);
      if (agreeBt == null) {
        break missingId;
      }

      id = R.id.app_intro;
      TextView appIntro = ViewBindings.findChildViewById(rootView, id);
      if (appIntro == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.log_problem;
      TextView logProblem = ViewBindings.findChildViewById(rootView, id);
      if (logProblem == null) {
        break missingId;
      }

      id = R.id.num_include;
      View numInclude = ViewBindings.findChildViewById(rootView, id);
      if (numInclude == null) {
        break missingId;
      }
      // Same step for the second include. If num_include itself is absent, the error below names
      // num_include. If only one of its inner views is absent, the exception comes from the nested
      // bind instead.
      UserFlashCardLayoutFront2Binding binding_numInclude = UserFlashCardLayoutFront2Binding.bind(numInclude);

      id = R.id.shadow_view;
      LCardView shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // All lookups have passed by this point, so a root that is not a RelativeLayout shows up
      // only as a ClassCastException here.
      return new UserLoginByNumActivityBinding((RelativeLayout) rootView, binding_accountInclude,
          agreeBt, appIntro, appName, headBg, logProblem, binding_numInclude, shadowView, tabLayout,
          tvAgreement);
    }
    // The id holds whichever lookup failed last before the break, for example tab_layout if every
    // earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
