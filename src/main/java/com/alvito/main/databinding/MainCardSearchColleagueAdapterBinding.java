/*
 * Holds typed references to the seven required children of the main_card_search_colleague_adapter
 * layout, whose root is a LinearLayout. inflate creates the tree and hands the root to bind. bind
 * resolves the children one by one in a fixed order, beginning with cb_select. A complete set
 * becomes a new binding with final fields; the first gap ends the search and is reported by
 * resource name.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainCardSearchColleagueAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind once all seven children are non-null, which backs the
   * NonNull marks on the public fields.
   */
  private MainCardSearchColleagueAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull BaseHeadView headerView, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRight, @NonNull TextView tvDate, @NonNull TextView tvDepart,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.headerView = headerView;
    this.llInfo = llInfo;
    this.llRight = llRight;
    this.tvDate = tvDate;
    this.tvDepart = tvDepart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardSearchColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardSearchColleagueAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; a true attachToParent
    // performs the attach through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_card_search_colleague_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardSearchColleagueAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // Each lookup assigns to a concrete type, so a view with this ID of another class throws
      // ClassCastException here instead of breaking out.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.header_view;
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed.
      return new MainCardSearchColleagueAdapterBinding((LinearLayout) rootView, cbSelect, headerView,
          llInfo, llRight, tvDate, tvDepart, tvName);
    }
    // Because id holds the last ID tried, a layout lacking ll_right but having cb_select,
    // header_view and ll_info reports ll_right; any later absent views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
