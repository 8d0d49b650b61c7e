/*
 * Binds a rounded card made of a title container, a name text, a count text, an arrow image, a
 * MagicProgressBar and a RecyclerView. Both inflate overloads end in bind, which resolves the six
 * children in a fixed order and builds the instance only when all are present. The RecyclerView is
 * exposed as is, so any adapter and layout manager must be set by the binding's user.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class WalletIndexCardDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the library's MagicProgressBar, so a different view class under this id fails the
   * assignment with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final MagicProgressBar progress;

  /**
   * The same id name is used by WalletIndexActivityBinding, but the lookup searches only below
   * this card's root, so each binding gets its own list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvName;

  private WalletIndexCardDelegateAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull MagicProgressBar progress, @NonNull RecyclerView rv,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvCardNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.progress = progress;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.tvCardNum = tvCardNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIndexCardDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIndexCardDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card root is inflated without being attached, so bind always sees the card itself; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.wallet_index_card_delegate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIndexCardDelegateAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If progress and tv_name are both missing, the break fires at progress, so only that id is
    // reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.progress;
      MagicProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout fails at this cast with ClassCastException.
      return new WalletIndexCardDelegateAdapterBinding((RoundLinearLayout) rootView, ivArrow,
          progress, rv, titleContainer, tvCardNum, tvName);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
