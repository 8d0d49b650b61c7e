/*
 * Binds the ucenter_new_wallet_item_adapter layout: its LinearLayout root is exposed both through
 * getRoot and as itemContainer, alongside four text views, one of them an EasyTextView. inflate
 * produces the root and passes it to bind. bind casts the root, then looks up tv_amt, tv_expiring,
 * tv_name and tv_welfare_tips in that order, throwing with the first missing id's name.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyTextView;

public final class UcenterNewWalletItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final EasyTextView tvExpiring;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWelfareTips;

  private UcenterNewWalletItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView tvAmt,
      @NonNull EasyTextView tvExpiring, @NonNull TextView tvName,
      @NonNull TextView tvWelfareTips) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvAmt = tvAmt;
    this.tvExpiring = tvExpiring;
    this.tvName = tvName;
    this.tvWelfareTips = tvWelfareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterNewWalletItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterNewWalletItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ucenter_new_wallet_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterNewWalletItemAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_expiring;
      // The generic result is cast to EasyTextView, so a plain TextView under tv_expiring throws
      // ClassCastException here.
      EasyTextView tvExpiring = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiring == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_welfare_tips;
      TextView tvWelfareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTips == null) {
        break missingId;
      }

      return new UcenterNewWalletItemAdapterBinding((LinearLayout) rootView, itemContainer, tvAmt,
          tvExpiring, tvName, tvWelfareTips);
    }
    // If tv_name is missing, id was last set to tv_name, so the message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
