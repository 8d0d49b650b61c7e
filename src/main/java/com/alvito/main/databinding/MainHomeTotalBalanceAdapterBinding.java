/*
 * Binds a LinearLayout-rooted layout holding two TextViews, tvAmt and tvTitle, to typed fields.
 * Both inflate overloads end in bind, which finds each child by ID, casts the root and builds the
 * instance, or throws if any child is absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainHomeTotalBalanceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only once bind has found both children non-null.
   */
  private MainHomeTotalBalanceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeTotalBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeTotalBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use the parent for layout
    // parameters without adding the view; attaching happens only on request, and a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_home_total_balance_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeTotalBalanceAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MainHomeTotalBalanceAdapterBinding((LinearLayout) rootView, tvAmt, tvTitle);
    }
    // id still holds the last ID tried, e.g. R.id.tv_title when tv_amt was found but tv_title was
    // not, so getResourceName turns that entry into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
