/*
 * Holds typed references to the nine child views of an inflated person-info layout under a
 * RoundLinearLayout root. These are a logo, an eye icon, a balance area, a top bar, a
 * RecyclerView, three text views and a plain view. Inflation always finishes in bind. bind
 * resolves the children one after another and either returns a complete binding or throws for the
 * first absent id.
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

import com.alvito.main.R;
import com.github.easyview.EasyRelativeLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainHomePersonInfoDeleAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOpenEye;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final EasyRelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSingleName;

  @NonNull
  public final TextView tvWelcomeWord;

  /**
   * Typed as View, so the layout may use any view class for view_line.
   */
  @NonNull
  public final View viewLine;

  private MainHomePersonInfoDeleAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOpenEye, @NonNull RelativeLayout rlBalance,
      @NonNull EasyRelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvName,
      @NonNull TextView tvSingleName, @NonNull TextView tvWelcomeWord, @NonNull View viewLine) {
    // The constructor keeps the arguments in the order bind passes them. Swapping two same-typed
    // ones such as tvName and tvSingleName would compile but bind the wrong views.
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivOpenEye = ivOpenEye;
    this.rlBalance = rlBalance;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvName = tvName;
    this.tvSingleName = tvSingleName;
    this.tvWelcomeWord = tvWelcomeWord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePersonInfoDeleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePersonInfoDeleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root take layout params from parent
    // before any addView.
    View root = inflater.inflate(R.layout.main_home_person_info_dele_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePersonInfoDeleAdapterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups run in this order. If only view_line is missing, the eight earlier results
      // are discarded and the message names view_line.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_open_eye;
      ImageView ivOpenEye = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenEye == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Declared as EasyRelativeLayout, while rl_balance above is a plain RelativeLayout. The
      // implicit cast from the generic lookup enforces each declared type.
      EasyRelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_single_name;
      TextView tvSingleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleName == null) {
        break missingId;
      }

      id = R.id.tv_welcome_word;
      TextView tvWelcomeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found; a root of another class
      // throws ClassCastException.
      return new MainHomePersonInfoDeleAdapterBinding((RoundLinearLayout) rootView, ivLogo,
          ivOpenEye, rlBalance, rlTop, rv, tvName, tvSingleName, tvWelcomeWord, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
