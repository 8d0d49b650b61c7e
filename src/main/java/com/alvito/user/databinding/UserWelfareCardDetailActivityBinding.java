/*
 * Binds the user_welfare_card_detail_activity layout, made of a RecyclerView, a toolbar and two
 * text views, to typed fields. Inflation goes through bind, which checks all four child views in
 * order. It throws with the name of the first one not found, or otherwise returns an instance that
 * holds the four views together with the LinearLayout root.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.user.R;

public final class UserWelfareCardDetailActivityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvSelectIncome;

  @NonNull
  public final TextView tvSelectMonth;

  private UserWelfareCardDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull XTopToolBar topBar, @NonNull TextView tvSelectIncome,
      @NonNull TextView tvSelectMonth) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBar = topBar;
    this.tvSelectIncome = tvSelectIncome;
    this.tvSelectMonth = tvSelectMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWelfareCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root keeps no parent LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWelfareCardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation at this point; attaching happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.user_welfare_card_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWelfareCardDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.rv is an id name that other layouts in this package also use, but the search covers
      // only the tree under rootView, so it finds this layout's list.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_select_income;
      TextView tvSelectIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIncome == null) {
        break missingId;
      }

      id = R.id.tv_select_month;
      TextView tvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      // Every lookup has passed, so each constructor argument is non-null.
      return new UserWelfareCardDetailActivityBinding((LinearLayout) rootView, rv, topBar,
          tvSelectIncome, tvSelectMonth);
    }
    // The id still holds the first id whose lookup returned null, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
