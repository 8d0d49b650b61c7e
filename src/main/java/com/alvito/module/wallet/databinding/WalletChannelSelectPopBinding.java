/*
 * Binds the channel select popup layout, an EasyRelativeLayout root holding a RecyclerView and two
 * TextViews, to typed fields. Both inflate overloads end in bind, which checks the children in a
 * fixed order and either returns a binding whose fields are all non-null or throws naming the
 * first absent ID.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyRelativeLayout;

public final class WalletChannelSelectPopBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  /**
   * Points at the same object as rootView, since bind takes both from the one root view.
   */
  @NonNull
  public final EasyRelativeLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private WalletChannelSelectPopBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyRelativeLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletChannelSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have no container to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletChannelSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_channel_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletChannelSelectPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root of another class throws ClassCastException before any child is
      // looked up.
      EasyRelativeLayout refreshLayout = (EasyRelativeLayout) rootView;

      // The lookup order rv, tv_tips, tv_title decides which ID is reported when several are
      // missing: with tv_tips and tv_title both absent, the break at tv_tips ends the search and
      // names tv_tips.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WalletChannelSelectPopBinding((EasyRelativeLayout) rootView, refreshLayout, rv,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
