/*
 * Holds typed references to the thirteen required children of the main_mine_wallet_provider layout
 * and its LinearLayout root. inflate creates the tree and passes its root to bind. bind looks up
 * each child by id in alphabetical field order and stops at the first one that is missing,
 * throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor, so all public fields are non-null on any instance. No state is kept beyond these
 * final references.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class MainMineWalletProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clickBg;

  @NonNull
  public final ImageView ivWalletArrow;

  /**
   * R.id.line is the same id resource the order binding looks up. Ids are shared across layouts,
   * so this field only refers to the view inside this layout's tree.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundLinearLayout llWallet;

  @NonNull
  public final TextView myWallet;

  @NonNull
  public final View scrollBarBg;

  @NonNull
  public final View scrollPro;

  @NonNull
  public final View separation;

  @NonNull
  public final TextView tvAllWallet;

  @NonNull
  public final ConstraintLayout walletGroup;

  /**
   * Declared as a TextView, not an ImageView. The lookup below assigns it as TextView, so a view
   * of another type with this id fails with ClassCastException.
   */
  @NonNull
  public final TextView walletIcon;

  @NonNull
  public final RecyclerView walletList;

  @NonNull
  public final TextView walletText;

  private MainMineWalletProviderBinding(@NonNull LinearLayout rootView, @NonNull View clickBg,
      @NonNull ImageView ivWalletArrow, @NonNull View line, @NonNull RoundLinearLayout llWallet,
      @NonNull TextView myWallet, @NonNull View scrollBarBg, @NonNull View scrollPro,
      @NonNull View separation, @NonNull TextView tvAllWallet,
      @NonNull ConstraintLayout walletGroup, @NonNull TextView walletIcon,
      @NonNull RecyclerView walletList, @NonNull TextView walletText) {
    this.rootView = rootView;
    this.clickBg = clickBg;
    this.ivWalletArrow = ivWalletArrow;
    this.line = line;
    this.llWallet = llWallet;
    this.myWallet = myWallet;
    this.scrollBarBg = scrollBarBg;
    this.scrollPro = scrollPro;
    this.separation = separation;
    this.tvAllWallet = tvAllWallet;
    this.walletGroup = walletGroup;
    this.walletIcon = walletIcon;
    this.walletList = walletList;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineWalletProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineWalletProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the returned view is always the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.main_mine_wallet_provider, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineWalletProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each of the thirteen lookups, so on a break it names exactly the
    // view that was not found. For example, if scroll_bar_bg is the only view absent, the earlier
    // five lookups pass and the message names scroll_bar_bg. The seven views after it are never
    // looked up.
    missingId: {
      id = R.id.click_bg;
      View clickBg = ViewBindings.findChildViewById(rootView, id);
      if (clickBg == null) {
        break missingId;
      }

      id = R.id.iv_wallet_arrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      RoundLinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.my_wallet;
      TextView myWallet = ViewBindings.findChildViewById(rootView, id);
      if (myWallet == null) {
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

      id = R.id.wallet_group;
      ConstraintLayout walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      id = R.id.wallet_icon;
      // findChildViewById returns whatever type is assigned to it, so the check against TextView
      // happens at this assignment rather than inside the library.
      TextView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.wallet_list;
      RecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all thirteen
      // lookups have already succeeded.
      return new MainMineWalletProviderBinding((LinearLayout) rootView, clickBg, ivWalletArrow,
          line, llWallet, myWallet, scrollBarBg, scrollPro, separation, tvAllWallet, walletGroup,
          walletIcon, walletList, walletText);
    }
    // Reached only through a break, with id set to the missing view's id. That id is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
