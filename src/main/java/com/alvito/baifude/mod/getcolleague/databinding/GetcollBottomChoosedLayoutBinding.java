/*
 * Binds a layout rooted at a RelativeLayout that holds an image, two LinearLayouts, a RecyclerView
 * and an EasyTextView, giving each a typed field. inflate creates the tree and passes it to bind.
 * bind is also called directly on an already inflated view by
 * GetcollChooseColleagueActivityBinding for its rlBottom section, so its exception can surface
 * from that outer bind. A missing child stops binding with a NullPointerException naming its id.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.getcolleague.R;
import com.github.easyview.EasyTextView;

public final class GetcollBottomChoosedLayoutBinding implements ViewBinding {
  /**
   * Held as RelativeLayout. bind's cast throws ClassCastException when the given view has another
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedTag;

  @NonNull
  public final LinearLayout llActionOk;

  @NonNull
  public final LinearLayout llSelectTag;

  @NonNull
  public final RecyclerView rvAlreadySelect;

  @NonNull
  public final EasyTextView tvActionOk;

  private GetcollBottomChoosedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedTag, @NonNull LinearLayout llActionOk,
      @NonNull LinearLayout llSelectTag, @NonNull RecyclerView rvAlreadySelect,
      @NonNull EasyTextView tvActionOk) {
    this.rootView = rootView;
    this.ivSelectedTag = ivSelectedTag;
    this.llActionOk = llActionOk;
    this.llSelectTag = llSelectTag;
    this.rvAlreadySelect = rvAlreadySelect;
    this.tvActionOk = tvActionOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollBottomChoosedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollBottomChoosedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. Attachment is done separately, so the same path serves both cases.
    View root = inflater.inflate(R.layout.getcoll_bottom_choosed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollBottomChoosedLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in the order iv_selected_tag, ll_action_ok, ll_select_tag, rv_already_select,
    // tv_action_ok. If both ll_action_ok and tv_action_ok are absent, the error names
    // ll_action_ok, because the break happens at the first null.
    missingId: {
      id = R.id.iv_selected_tag;
      ImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      id = R.id.ll_action_ok;
      LinearLayout llActionOk = ViewBindings.findChildViewById(rootView, id);
      if (llActionOk == null) {
        break missingId;
      }

      id = R.id.ll_select_tag;
      LinearLayout llSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTag == null) {
        break missingId;
      }

      id = R.id.rv_already_select;
      RecyclerView rvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvAlreadySelect == null) {
        break missingId;
      }

      id = R.id.tv_action_ok;
      EasyTextView tvActionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOk == null) {
        break missingId;
      }

      return new GetcollBottomChoosedLayoutBinding((RelativeLayout) rootView, ivSelectedTag,
          llActionOk, llSelectTag, rvAlreadySelect, tvActionOk);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
