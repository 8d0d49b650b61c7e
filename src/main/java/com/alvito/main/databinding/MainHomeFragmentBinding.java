/*
 * Binds a home screen layout to typed fields. The layout holds a refresh container around a list,
 * a top bar with a title and a message icon with a badge, a bubble with a waiting count, a top
 * background image and a no-network view. inflate loads the layout and hands its root to bind.
 * bind looks up the twelve required children in a fixed order and stops with a
 * NullPointerException naming the first one missing; otherwise it casts the root to RelativeLayout
 * and passes everything to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.alvito.main.R;
import com.github.easyview.EasyImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BubbleLayout blWaitSign;

  @NonNull
  public final EasyImageView easyIvHomePageTopBg;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Declared as plain View, so whatever view class sits at layout_no_net passes bind; callers must
   * cast it to reach anything more specific.
   */
  @NonNull
  public final View layoutNoNet;

  @NonNull
  public final RelativeLayout llcTopContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RoundTextView tvMessageRedPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitSigCount;

  /**
   * Stores references only; all argument checks happen in bind before this runs.
   */
  private MainHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BubbleLayout blWaitSign, @NonNull EasyImageView easyIvHomePageTopBg,
      @NonNull ImageView ivMessage, @NonNull View layoutNoNet,
      @NonNull RelativeLayout llcTopContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv,
      @NonNull RoundTextView tvMessageRedPoint, @NonNull TextView tvTitle,
      @NonNull TextView tvWaitSigCount) {
    this.rootView = rootView;
    this.blWaitSign = blWaitSign;
    this.easyIvHomePageTopBg = easyIvHomePageTopBg;
    this.ivMessage = ivMessage;
    this.layoutNoNet = layoutNoNet;
    this.llcTopContainer = llcTopContainer;
    this.refreshLayout = refreshLayout;
    this.rlMessage = rlMessage;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvMessageRedPoint = tvMessageRedPoint;
    this.tvTitle = tvTitle;
    this.tvWaitSigCount = tvWaitSigCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Leaving this block by break rather than through its return means one lookup came back null,
    // and id then holds that lookup's id.
    missingId: {
      id = R.id.bl_wait_sign;
      BubbleLayout blWaitSign = ViewBindings.findChildViewById(rootView, id);
      if (blWaitSign == null) {
        break missingId;
      }

      id = R.id.easy_iv_home_page_top_bg;
      EasyImageView easyIvHomePageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvHomePageTopBg == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.layout_no_net;
      // With the View type no cast can fail here; only the absence of the id stops bind.
      View layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }

      id = R.id.llc_top_container;
      RelativeLayout llcTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcTopContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_message_red_point;
      RoundTextView tvMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_sig_count;
      TextView tvWaitSigCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSigCount == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all twelve children
      // have been found.
      return new MainHomeFragmentBinding((RelativeLayout) rootView, blWaitSign, easyIvHomePageTopBg,
          ivMessage, layoutNoNet, llcTopContainer, refreshLayout, rlMessage, rlTop, rv,
          tvMessageRedPoint, tvTitle, tvWaitSigCount);
    }
    // Converts the failing id into its resource name for the message; for example, a failed rv
    // lookup reports the name registered for R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
