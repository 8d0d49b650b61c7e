/*
 * Binds the horizontal list footer layout, a LinearLayout root holding the swipe-left-to-see-more
 * text view. inflate builds the tree and passes its root to bind. bind finds that one child by id,
 * or throws a NullPointerException carrying the id's resource name. Passing a root of another
 * layout type makes the cast in bind fail.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;

public final class WalletBalanceChannelAdapterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The footer's only required child; it is never null on a returned instance.
   */
  @NonNull
  public final TextView tvSwipeLeftToSeeMore;

  private WalletBalanceChannelAdapterFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSwipeLeftToSeeMore) {
    this.rootView = rootView;
    this.tvSwipeLeftToSeeMore = tvSwipeLeftToSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceChannelAdapterFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBalanceChannelAdapterFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the footer root. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.wallet_balance_channel_adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBalanceChannelAdapterFooterBinding bind(@NonNull View rootView) {
    // The id is set before the search so that the failure path below can name it.
    int id;
    missingId: {
      id = R.id.tv_swipe_left_to_see_more;
      TextView tvSwipeLeftToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeftToSeeMore == null) {
        break missingId;
      }

      return new WalletBalanceChannelAdapterFooterBinding((LinearLayout) rootView,
          tvSwipeLeftToSeeMore);
    }
    // With a single lookup, any failure here reports tv_swipe_left_to_see_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
