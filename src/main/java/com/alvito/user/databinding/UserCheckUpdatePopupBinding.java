/*
 * Binds the user_check_update_popup layout, whose root is an EasyLinearLayout from the
 * com.github.easyview library. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up twelve required views: plain layouts and TextViews, easyview image and text
 * views, and a MagicProgressBar. It hands them to the private constructor, so the public fields
 * stay fixed for the binding's lifetime. The first ID that cannot be found under the root aborts
 * the binding with a NullPointerException naming it, so a caller never receives a binding with
 * some views missing.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class UserCheckUpdatePopupBinding implements ViewBinding {
  /**
   * The root is typed as EasyLinearLayout rather than plain LinearLayout, so getRoot returns it
   * without a cast, and bind requires the inflated root to be of that class.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final EasyImageView ivCheckUpdateTopBg;

  @NonNull
  public final EasyImageView ivCheckUpdateTopRocket;

  /**
   * A MagicProgressBar from the liulishuo library. It is found and cast like the other children,
   * and bind only checks that it exists.
   */
  @NonNull
  public final MagicProgressBar progress;

  @NonNull
  public final RelativeLayout rlCheckUpdateBottom;

  @NonNull
  public final RelativeLayout rlCheckUpdateTop;

  @NonNull
  public final TextView tvCheckUpdateBottomContent;

  @NonNull
  public final TextView tvCheckUpdateBottomTitle;

  @NonNull
  public final TextView tvCheckUpdateTopTitle;

  @NonNull
  public final TextView tvCheckUpdateTopVersion;

  /**
   * Declared as EasyTextView, not TextView, so the view under this ID must be that class or its
   * subclass, or the typed lookup result fails its cast.
   */
  @NonNull
  public final EasyTextView tvNextSay;

  @NonNull
  public final EasyTextView tvUpdateNow;

  /**
   * Receives all twelve checked views in the same order bind looks them up. It only assigns them,
   * so passing null here would not be caught.
   */
  private UserCheckUpdatePopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull EasyImageView ivCheckUpdateTopBg,
      @NonNull EasyImageView ivCheckUpdateTopRocket, @NonNull MagicProgressBar progress,
      @NonNull RelativeLayout rlCheckUpdateBottom, @NonNull RelativeLayout rlCheckUpdateTop,
      @NonNull TextView tvCheckUpdateBottomContent, @NonNull TextView tvCheckUpdateBottomTitle,
      @NonNull TextView tvCheckUpdateTopTitle, @NonNull TextView tvCheckUpdateTopVersion,
      @NonNull EasyTextView tvNextSay, @NonNull EasyTextView tvUpdateNow) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.ivCheckUpdateTopBg = ivCheckUpdateTopBg;
    this.ivCheckUpdateTopRocket = ivCheckUpdateTopRocket;
    this.progress = progress;
    this.rlCheckUpdateBottom = rlCheckUpdateBottom;
    this.rlCheckUpdateTop = rlCheckUpdateTop;
    this.tvCheckUpdateBottomContent = tvCheckUpdateBottomContent;
    this.tvCheckUpdateBottomTitle = tvCheckUpdateBottomTitle;
    this.tvCheckUpdateTopTitle = tvCheckUpdateTopTitle;
    this.tvCheckUpdateTopVersion = tvCheckUpdateTopVersion;
    this.tvNextSay = tvNextSay;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    // Returns the same root instance that bind received, so adding or removing it affects the tree
    // that all the fields point into.
    return rootView;
  }

  @NonNull
  public static UserCheckUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and never attaches, so the root comes back detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCheckUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens solely in the
    // addView call below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.user_check_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCheckUpdatePopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      // The lookups run in field order, so action_container is checked first, and a layout missing
      // several IDs reports only the earliest one in this sequence.
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.iv_check_update_top_bg;
      EasyImageView ivCheckUpdateTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateTopBg == null) {
        break missingId;
      }

      id = R.id.iv_check_update_top_rocket;
      EasyImageView ivCheckUpdateTopRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateTopRocket == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_check_update_bottom;
      RelativeLayout rlCheckUpdateBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdateBottom == null) {
        break missingId;
      }

      id = R.id.rl_check_update_top;
      RelativeLayout rlCheckUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdateTop == null) {
        break missingId;
      }

      id = R.id.tv_check_update_bottom_content;
      TextView tvCheckUpdateBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_check_update_bottom_title;
      TextView tvCheckUpdateBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_update_top_title;
      TextView tvCheckUpdateTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_update_top_version;
      TextView tvCheckUpdateTopVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateTopVersion == null) {
        break missingId;
      }

      id = R.id.tv_next_say;
      EasyTextView tvNextSay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSay == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      EasyTextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast then requires the root itself to
      // be an EasyLinearLayout.
      return new UserCheckUpdatePopupBinding((EasyLinearLayout) rootView, actionContainer,
          ivCheckUpdateTopBg, ivCheckUpdateTopRocket, progress, rlCheckUpdateBottom,
          rlCheckUpdateTop, tvCheckUpdateBottomContent, tvCheckUpdateBottomTitle,
          tvCheckUpdateTopTitle, tvCheckUpdateTopVersion, tvNextSay, tvUpdateNow);
    }
    // For example, if progress and tv_update_now are both absent, the break happens at the
    // progress check, so the message gives the progress resource name and never mentions
    // tv_update_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
