/*
 * Binds a row layout rooted at a LinearLayout that shows a checkbox in its container, an
 * information container, an arrow image, an icon and a name. inflate creates the tree from its
 * layout resource and always passes it to bind. bind looks up the six children in a fixed order.
 * If all are present it returns a binding holding them with the root; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.alvito.baifude.mod.getcolleague.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.getcolleague.R;
import com.github.easyview.EasyImageView;

public final class GetcollChooseDepartDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RelativeLayout cbContainer;

  @NonNull
  public final RelativeLayout infoContainer;

  /**
   * Typed as AppCompatImageView, so the view with id iv_arrow must be of that class or a subclass.
   * Otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final EasyImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private GetcollChooseDepartDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout cbContainer,
      @NonNull RelativeLayout infoContainer, @NonNull AppCompatImageView ivArrow,
      @NonNull EasyImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.cbContainer = cbContainer;
    this.infoContainer = infoContainer;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetcollChooseDepartDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetcollChooseDepartDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params for that parent. The addView
    // below then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.getcoll_choose_depart_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetcollChooseDepartDelegateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each id is stored before its lookup, so a break carries it to the throw. Because the six
    // checks run in order, an absent iv_icon is reported even if tv_name is also absent.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_container;
      RelativeLayout cbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EasyImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GetcollChooseDepartDelegateBinding((LinearLayout) rootView, cbCheck, cbContainer,
          infoContainer, ivArrow, ivIcon, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
