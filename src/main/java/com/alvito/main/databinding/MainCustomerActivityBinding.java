/*
 * Connects the main_customer_activity layout to seven typed fields and exposes its top-level
 * LinearLayout through getRoot. The inflate overloads build the layout, and bind resolves each
 * child by ID before the private constructor stores them. Some fields use widget classes from the
 * app's own library and third-party view libraries. Lookup is generic, so each view must match its
 * declared class as well as exist. Any ID absent from the tree ends bind with an exception naming
 * that view.
 */
package com.alvito.main.databinding;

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

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;

public final class MainCustomerActivityBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout: bind casts the view it receives, and getRoot returns this
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final EasyLinearLayout llPhoneContainer;

  @NonNull
  public final TextView number;

  @NonNull
  public final EasyRelativeLayout rlCustomerContainer;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvTimeCustomer;

  @NonNull
  public final TextView tvTimePhone;

  /**
   * Instances exist only through bind, so each stored view has already been checked for null.
   */
  private MainCustomerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCustomer, @NonNull EasyLinearLayout llPhoneContainer,
      @NonNull TextView number, @NonNull EasyRelativeLayout rlCustomerContainer,
      @NonNull XTopToolBar topBar, @NonNull TextView tvTimeCustomer,
      @NonNull TextView tvTimePhone) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.llPhoneContainer = llPhoneContainer;
    this.number = number;
    this.rlCustomerContainer = rlCustomerContainer;
    this.topBar = topBar;
    this.tvTimeCustomer = tvTimeCustomer;
    this.tvTimePhone = tvTimePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is supplied. This keeps root as the layout's
    // own top view for bind.
    View root = inflater.inflate(R.layout.main_customer_activity, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent with attachToParent set to true cannot reach addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCustomerActivityBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.iv_customer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      EasyLinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rl_customer_container;
      EasyRelativeLayout rlCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // findChildViewById is generic, so this assigns the found view straight to XTopToolBar. A
      // view of another class with this ID throws ClassCastException instead of being treated as
      // missing.
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_time_customer;
      TextView tvTimeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCustomer == null) {
        break missingId;
      }

      id = R.id.tv_time_phone;
      TextView tvTimePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The order of the lookups decides which view
      // is reported if several are absent.
      return new MainCustomerActivityBinding((LinearLayout) rootView, ivCustomer, llPhoneContainer,
          number, rlCustomerContainer, topBar, tvTimeCustomer, tvTimePhone);
    }
    // Example: if both number and top_bar are absent, number is checked first, so id holds
    // R.id.number and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
