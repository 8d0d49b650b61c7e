/*
 * Wraps the view tree of the home_sign_task_item_adapter layout and holds typed references to its
 * root LinearLayout and seven descendant views, so callers do not repeat lookups. Both inflate
 * overloads build the tree and pass it to bind. bind either returns a fully filled binding or
 * throws an exception naming the first view it could not find. All fields are final and are set
 * once by the private constructor.
 */
package com.alvito.baifude.mod.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.home.R;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class HomeSignTaskItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAmtStatus;

  @NonNull
  public final LinearLayout llAmt;

  @NonNull
  public final EasyRelativeLayout rlAmtStatus;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EasyTextView tvReceive;

  @NonNull
  public final TextView tvSignStatus;

  private HomeSignTaskItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAmtStatus, @NonNull LinearLayout llAmt,
      @NonNull EasyRelativeLayout rlAmtStatus, @NonNull TextView tvAmt, @NonNull TextView tvDate,
      @NonNull EasyTextView tvReceive, @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.ivAmtStatus = ivAmtStatus;
    this.llAmt = llAmt;
    this.rlAmtStatus = rlAmtStatus;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvReceive = tvReceive;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSignTaskItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSignTaskItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. Attaching is
    // done separately below, which keeps the returned root as the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_sign_task_item_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSignTaskItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this labeled block with
    // id still holding that view's ID. For example, if tv_amt is absent, the three earlier lookups
    // succeed, id is R.id.tv_amt, and the return is skipped.
    missingId: {
      id = R.id.iv_amt_status;
      AppCompatImageView ivAmtStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAmtStatus == null) {
        break missingId;
      }

      id = R.id.ll_amt;
      LinearLayout llAmt = ViewBindings.findChildViewById(rootView, id);
      if (llAmt == null) {
        break missingId;
      }

      id = R.id.rl_amt_status;
      EasyRelativeLayout rlAmtStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlAmtStatus == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      EasyTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new HomeSignTaskItemAdapterBinding((LinearLayout) rootView, ivAmtStatus, llAmt,
          rlAmtStatus, tvAmt, tvDate, tvReceive, tvSignStatus);
    }
    // The integer ID is turned into its full resource name, so the message ends in something like
    // id/tv_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
