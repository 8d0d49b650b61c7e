/*
 * Binds the card-tying screen's layout, a LinearLayout with a toolbar, an input field, images and
 * text views, to eight typed fields. Inflating and passing an existing root both end in bind,
 * which checks the ids one by one in the order listed and stops at the first one absent. Fields
 * are final and set once in the private constructor, so a binding always refers to the views of
 * the single root it was built from.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.wallet.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyTextView;

public final class WalletNewTiedCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView eivTiedCard;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final EasyTextView etvTiedCardPhone;

  @NonNull
  public final ImageView ivEtDelete;

  @NonNull
  public final ImageView ivTiedCardScan;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final EasyTextView tvTied;

  /**
   * Held as a plain View, so any view class under view_vertical satisfies bind.
   */
  @NonNull
  public final View viewVertical;

  private WalletNewTiedCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView eivTiedCard, @NonNull AppCompatEditText etInput,
      @NonNull EasyTextView etvTiedCardPhone, @NonNull ImageView ivEtDelete,
      @NonNull ImageView ivTiedCardScan, @NonNull XTopToolBar topBar,
      @NonNull EasyTextView tvTied, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.eivTiedCard = eivTiedCard;
    this.etInput = etInput;
    this.etvTiedCardPhone = etvTiedCardPhone;
    this.ivEtDelete = ivEtDelete;
    this.ivTiedCardScan = ivTiedCardScan;
    this.topBar = topBar;
    this.tvTied = tvTied;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNewTiedCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletNewTiedCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.wallet_new_tied_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNewTiedCardActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order decides which id an error reports. With both et_input and top_bar absent, the
    // break at et_input fires first and the message names et_input.
    missingId: {
      id = R.id.eiv_tied_card;
      EasyImageView eivTiedCard = ViewBindings.findChildViewById(rootView, id);
      if (eivTiedCard == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etv_tied_card_phone;
      EasyTextView etvTiedCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (etvTiedCardPhone == null) {
        break missingId;
      }

      id = R.id.iv_et_delete;
      ImageView ivEtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEtDelete == null) {
        break missingId;
      }

      id = R.id.iv_tied_card_scan;
      ImageView ivTiedCardScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTiedCardScan == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The view under top_bar has to be an XTopToolBar or a subclass, otherwise the assignment
      // throws ClassCastException rather than the missing-view error.
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tied;
      EasyTextView tvTied = ViewBindings.findChildViewById(rootView, id);
      if (tvTied == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Only reached when all eight lookups return non-null. The cast requires a LinearLayout
      // root.
      return new WalletNewTiedCardActivityBinding((LinearLayout) rootView, eivTiedCard, etInput,
          etvTiedCardPhone, ivEtDelete, ivTiedCardScan, topBar, tvTied, viewVertical);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
