/*
 * Binds the user_account_balance_activity layout: a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerView and two included sub-layouts. The included parts are exposed as their own binding
 * objects, UserAccountBalanceSummaryLayoutBinding and UserBalanceSelectHeaderViewBinding, not as
 * raw views. bind finds each included view by id and passes it to that binding's bind. A
 * successful bind here therefore also means the nested layouts passed their own checks.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserAccountBalanceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a View. Reach the summary's children through its fields.
   */
  @NonNull
  public final UserAccountBalanceSummaryLayoutBinding llSummary;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final UserBalanceSelectHeaderViewBinding selectHeader;

  private UserAccountBalanceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull UserAccountBalanceSummaryLayoutBinding llSummary,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull UserBalanceSelectHeaderViewBinding selectHeader) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.selectHeader = selectHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Attaching happens below, and only when
    // asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_account_balance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ll_summary, refresh_layout, rv, select_header. Only a null from a
    // direct lookup reaches the break below. A failure inside a nested bind throws from that call
    // instead.
    missingId: {
      id = R.id.ll_summary;
      View llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. If a child inside the summary layout is
      // missing, that call throws with the child's own id before refresh_layout is ever checked.
      UserAccountBalanceSummaryLayoutBinding binding_llSummary = UserAccountBalanceSummaryLayoutBinding.bind(llSummary);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_header;
      View selectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }
      // This nested bind is the last check before construction, so a failure inside the header
      // layout still leaves no instance.
      UserBalanceSelectHeaderViewBinding binding_selectHeader = UserBalanceSelectHeaderViewBinding.bind(selectHeader);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UserAccountBalanceActivityBinding((LinearLayout) rootView, binding_llSummary,
          refreshLayout, rv, binding_selectHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
