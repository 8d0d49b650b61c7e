/*
 * Gives typed access to the views of the ucenter_wallet_delegate layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind, which checks fifteen child IDs
 * in a fixed order before calling the private constructor. One of those children,
 * include_new_wallet, is bound through UcenterWalletAdapterFundBinding, so this object nests that
 * binding and, through it, the fund layout's own nested bindings. A missing view at either level
 * makes bind throw rather than return a partly filled object.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyConstraintLayout;
import com.github.easyview.EasyLinearLayout;

public final class UcenterWalletDelegateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickBg;

  @NonNull
  public final UcenterWalletAdapterFundBinding includeNewWallet;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOldWallet;

  @NonNull
  public final EasyLinearLayout llWallet;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View scrollBarBg;

  @NonNull
  public final View scrollPro;

  @NonNull
  public final View separation;

  @NonNull
  public final TextView tvAllWallet;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvWalletText;

  @NonNull
  public final EasyConstraintLayout walletGroup;

  @NonNull
  public final TextView walletIcon;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null views.
   */
  private UcenterWalletDelegateBinding(@NonNull FrameLayout rootView, @NonNull View clickBg,
      @NonNull UcenterWalletAdapterFundBinding includeNewWallet,
      @NonNull ImageView ivWalletArrow, @NonNull View line, @NonNull LinearLayout llOldWallet,
      @NonNull EasyLinearLayout llWallet, @NonNull RecyclerView rv, @NonNull View scrollBarBg,
      @NonNull View scrollPro, @NonNull View separation, @NonNull TextView tvAllWallet,
      @NonNull TextView tvMyWallet, @NonNull TextView tvWalletText,
      @NonNull EasyConstraintLayout walletGroup, @NonNull TextView walletIcon) {
    this.rootView = rootView;
    this.clickBg = clickBg;
    this.includeNewWallet = includeNewWallet;
    this.ivWalletArrow = ivWalletArrow;
    this.line = line;
    this.llOldWallet = llOldWallet;
    this.llWallet = llWallet;
    this.rv = rv;
    this.scrollBarBg = scrollBarBg;
    this.scrollPro = scrollPro;
    this.separation = separation;
    this.tvAllWallet = tvAllWallet;
    this.tvMyWallet = tvMyWallet;
    this.tvWalletText = tvWalletText;
    this.walletGroup = walletGroup;
    this.walletIcon = walletIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterWalletDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither attaches the root nor gives it a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterWalletDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root and not the parent. Attaching is done
    // separately below, and passing parent still gives the root layout params from it.
    View root = inflater.inflate(R.layout.ucenter_wallet_delegate, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterWalletDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves the first missing ID in it. For
    // example, if click_bg through line are found but ll_old_wallet is not, id holds
    // R.id.ll_old_wallet.
    missingId: {
      id = R.id.click_bg;
      View clickBg = ViewBindings.findChildViewById(rootView, id);
      if (clickBg == null) {
        break missingId;
      }

      id = R.id.include_new_wallet;
      View includeNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (includeNewWallet == null) {
        break missingId;
      }
      // The nested bind runs its own ten lookups under the included view and casts that view to
      // LinearLayout. If one of them fails, it throws naming the inner ID, and iv_wallet_arrow and
      // the later IDs here are never checked.
      UcenterWalletAdapterFundBinding binding_includeNewWallet = UcenterWalletAdapterFundBinding.bind(includeNewWallet);

      id = R.id.iv_wallet_arrow;
      // The result is cast to ImageView at this assignment, so a view of another type at this ID
      // throws ClassCastException rather than reaching the null check.
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_old_wallet;
      LinearLayout llOldWallet = ViewBindings.findChildViewById(rootView, id);
      if (llOldWallet == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      EasyLinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scroll_bar_bg;
      View scrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarBg == null) {
        break missingId;
      }

      id = R.id.scroll_pro;
      View scrollPro = ViewBindings.findChildViewById(rootView, id);
      if (scrollPro == null) {
        break missingId;
      }

      id = R.id.separation;
      View separation = ViewBindings.findChildViewById(rootView, id);
      if (separation == null) {
        break missingId;
      }

      id = R.id.tv_all_wallet;
      TextView tvAllWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWallet == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_text;
      TextView tvWalletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletText == null) {
        break missingId;
      }

      id = R.id.wallet_group;
      EasyConstraintLayout walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      TextView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new UcenterWalletDelegateBinding((FrameLayout) rootView, clickBg, binding_includeNewWallet,
          ivWalletArrow, line, llOldWallet, llWallet, rv, scrollBarBg, scrollPro, separation,
          tvAllWallet, tvMyWallet, tvWalletText, walletGroup, walletIcon);
    }
    // Resolves the last stored ID to its resource name for the message. Only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
