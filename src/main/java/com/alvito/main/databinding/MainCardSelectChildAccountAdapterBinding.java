/*
 * Holds typed references to the five required children of the
 * main_card_select_child_account_adapter layout under a RelativeLayout root. inflate builds the
 * tree and delegates to bind. bind checks cb_select, item_container, iv_cover, tv_account_name and
 * tv_amt in that order. It returns a binding when all exist and otherwise throws naming the first
 * missing one.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundView;

public final class MainCardSelectChildAccountAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RoundLinearLayout itemContainer;

  @NonNull
  public final RoundView ivCover;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAmt;

  /**
   * Only bind calls this, so every field is non-null and, being final, never changes after
   * construction.
   */
  private MainCardSelectChildAccountAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull RoundLinearLayout itemContainer,
      @NonNull RoundView ivCover, @NonNull TextView tvAccountName, @NonNull TextView tvAmt) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.itemContainer = itemContainer;
    this.ivCover = ivCover;
    this.tvAccountName = tvAccountName;
    this.tvAmt = tvAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardSelectChildAccountAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardSelectChildAccountAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root; the parent, when given, only shapes its layout params. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_card_select_child_account_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardSelectChildAccountAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.item_container;
      // The result must be a RoundLinearLayout, and likewise iv_cover must be a RoundView; a view
      // of another class under either ID throws ClassCastException instead of reaching the
      // missing-view path.
      RoundLinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all five lookups succeed.
      return new MainCardSelectChildAccountAdapterBinding((RelativeLayout) rootView, cbSelect,
          itemContainer, ivCover, tvAccountName, tvAmt);
    }
    // If only tv_amt is absent, the four earlier lookups pass, id is left at tv_amt, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
