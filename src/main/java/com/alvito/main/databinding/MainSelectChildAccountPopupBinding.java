/*
 * Binds the main_select_child_account_popup layout: a LinearLayout root containing a RecyclerView
 * and two TextViews. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves rv, tv_cancel and tv_scan_send in that order. It either returns a holder of all three
 * plus the root or throws for the first one that is absent. The holder's fields are final, so one
 * binding always refers to the same views.
 */
package com.alvito.main.databinding;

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

import com.alvito.main.R;

public final class MainSelectChildAccountPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScanSend;

  private MainSelectChildAccountPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvScanSend) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvScanSend = tvScanSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSelectChildAccountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSelectChildAccountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag lets the parent shape the root's layout params without adding it. The
    // addView below attaches only on request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.main_select_child_account_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSelectChildAccountPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return, and the id last assigned tells the
    // code after it which view was missing. If tv_cancel is absent, for example, tv_scan_send is
    // never looked up.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_scan_send;
      TextView tvScanSend = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout throws ClassCastException.
      return new MainSelectChildAccountPopupBinding((LinearLayout) rootView, rv, tvCancel,
          tvScanSend);
    }
    // Reaching this point means a lookup failed; the id is converted into its resource name so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
