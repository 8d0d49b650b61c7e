/*
 * Binds the confirm tied card popup layout, a RoundRelativeLayout root with 22 required
 * descendants, to typed public fields. inflate creates the view tree and hands it to bind, which
 * looks up each descendant by ID in a fixed order. The first lookup that returns null ends the
 * search and becomes the exception message; otherwise the private constructor stores every view. A
 * binding therefore never holds a null field, and its fields never change after construction.
 */
package com.alvito.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.wallet.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

/**
 * Only bind creates instances, so a caller cannot obtain one with a partly found set of views.
 */
public final class WalletConfirmTiedCardPopupBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Each field's declared class is enforced at lookup: the generic findChildViewById result is
   * cast on assignment, so a view with the right ID but another class throws ClassCastException.
   */
  @NonNull
  public final EasyImageView easyIvPhysicalCardChoose;

  @NonNull
  public final EasyImageView easyIvUnusePhysicalCardChoose;

  @NonNull
  public final EasyLinearLayout easyLlCardPermission;

  @NonNull
  public final EasyRelativeLayout easyRlPhysicalCard;

  @NonNull
  public final EasyRelativeLayout easyRlUnusePhysicalCard;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPhysicalCard;

  @NonNull
  public final ImageView ivUnusePhysicalCard;

  /**
   * Declared as RoundLinearLayout, not LinearLayout; the view under ll_card must be that class or
   * a subclass.
   */
  @NonNull
  public final RoundLinearLayout llCard;

  @NonNull
  public final LinearLayout llPhysicalCard;

  @NonNull
  public final NestedScrollView nestedScrollViewDes;

  @NonNull
  public final RelativeLayout topToolbar;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNum;

  /**
   * tvCardValue and tvTied are RoundTextView, while the other tv fields are plain TextView.
   */
  @NonNull
  public final RoundTextView tvCardValue;

  @NonNull
  public final TextView tvPhysicalCardSubTitle;

  @NonNull
  public final TextView tvPhysicalCardTitle;

  @NonNull
  public final RoundTextView tvTied;

  @NonNull
  public final TextView tvUnusePhysicalCardTitle;

  @NonNull
  public final TextView tvUseDes;

  @NonNull
  public final TextView tvUseTotal;

  /**
   * Many parameters share the type TextView, so swapping two arguments still compiles but binds
   * the wrong views; the call in bind must follow this parameter order exactly.
   */
  private WalletConfirmTiedCardPopupBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull EasyImageView easyIvPhysicalCardChoose,
      @NonNull EasyImageView easyIvUnusePhysicalCardChoose,
      @NonNull EasyLinearLayout easyLlCardPermission,
      @NonNull EasyRelativeLayout easyRlPhysicalCard,
      @NonNull EasyRelativeLayout easyRlUnusePhysicalCard, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPhysicalCard, @NonNull ImageView ivUnusePhysicalCard,
      @NonNull RoundLinearLayout llCard, @NonNull LinearLayout llPhysicalCard,
      @NonNull NestedScrollView nestedScrollViewDes, @NonNull RelativeLayout topToolbar,
      @NonNull TextView tvCardDate, @NonNull TextView tvCardName, @NonNull TextView tvCardNum,
      @NonNull RoundTextView tvCardValue, @NonNull TextView tvPhysicalCardSubTitle,
      @NonNull TextView tvPhysicalCardTitle, @NonNull RoundTextView tvTied,
      @NonNull TextView tvUnusePhysicalCardTitle, @NonNull TextView tvUseDes,
      @NonNull TextView tvUseTotal) {
    this.rootView = rootView;
    this.easyIvPhysicalCardChoose = easyIvPhysicalCardChoose;
    this.easyIvUnusePhysicalCardChoose = easyIvUnusePhysicalCardChoose;
    this.easyLlCardPermission = easyLlCardPermission;
    this.easyRlPhysicalCard = easyRlPhysicalCard;
    this.easyRlUnusePhysicalCard = easyRlUnusePhysicalCard;
    this.ivCancel = ivCancel;
    this.ivPhysicalCard = ivPhysicalCard;
    this.ivUnusePhysicalCard = ivUnusePhysicalCard;
    this.llCard = llCard;
    this.llPhysicalCard = llPhysicalCard;
    this.nestedScrollViewDes = nestedScrollViewDes;
    this.topToolbar = topToolbar;
    this.tvCardDate = tvCardDate;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
    this.tvCardValue = tvCardValue;
    this.tvPhysicalCardSubTitle = tvPhysicalCardSubTitle;
    this.tvPhysicalCardTitle = tvPhysicalCardTitle;
    this.tvTied = tvTied;
    this.tvUnusePhysicalCardTitle = tvUnusePhysicalCardTitle;
    this.tvUseDes = tvUseDes;
    this.tvUseTotal = tvUseTotal;
  }

  /**
   * Narrows the return type to RoundRelativeLayout so callers can use the root's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletConfirmTiedCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletConfirmTiedCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent while leaving
    // attachment to the addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wallet_confirm_tied_card_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletConfirmTiedCardPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Unlike a layout whose root is also a named field, the root is not cast at the top; the only
    // cast of rootView comes in the return.
    missingId: {
      // Each step stores the ID before the lookup so that, after a break, id names the view just
      // tried rather than the one before it.
      id = R.id.easy_iv_physical_card_choose;
      // The search covers views under rootView; rootView itself is never matched, and a root that
      // is not a ViewGroup makes this first lookup return null.
      EasyImageView easyIvPhysicalCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (easyIvPhysicalCardChoose == null) {
        break missingId;
      }

      id = R.id.easy_iv_unuse_physical_card_choose;
      EasyImageView easyIvUnusePhysicalCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (easyIvUnusePhysicalCardChoose == null) {
        break missingId;
      }

      id = R.id.easy_ll_card_permission;
      EasyLinearLayout easyLlCardPermission = ViewBindings.findChildViewById(rootView, id);
      if (easyLlCardPermission == null) {
        break missingId;
      }

      id = R.id.easy_rl_physical_card;
      EasyRelativeLayout easyRlPhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (easyRlPhysicalCard == null) {
        break missingId;
      }

      id = R.id.easy_rl_unuse_physical_card;
      EasyRelativeLayout easyRlUnusePhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (easyRlUnusePhysicalCard == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_physical_card;
      ImageView ivPhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalCard == null) {
        break missingId;
      }

      id = R.id.iv_unuse_physical_card;
      ImageView ivUnusePhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (ivUnusePhysicalCard == null) {
        break missingId;
      }

      id = R.id.ll_card;
      RoundLinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_physical_card;
      LinearLayout llPhysicalCard = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalCard == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child; views inside it are found too,
      // since the search descends through nested groups.
      id = R.id.nested_scroll_view_des;
      NestedScrollView nestedScrollViewDes = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDes == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      RelativeLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_date;
      TextView tvCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDate == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_card_value;
      RoundTextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      id = R.id.tv_physical_card_sub_title;
      TextView tvPhysicalCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_physical_card_title;
      TextView tvPhysicalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalCardTitle == null) {
        break missingId;
      }

      // tv_tied must resolve to a RoundTextView; a plain TextView with that ID fails the cast
      // instead of being treated as missing.
      id = R.id.tv_tied;
      RoundTextView tvTied = ViewBindings.findChildViewById(rootView, id);
      if (tvTied == null) {
        break missingId;
      }

      id = R.id.tv_unuse_physical_card_title;
      TextView tvUnusePhysicalCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusePhysicalCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_des;
      TextView tvUseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDes == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists under the root.
      id = R.id.tv_use_total;
      TextView tvUseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTotal == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed, so a root of another class surfaces here as
      // ClassCastException rather than as a missing-ID error.
      return new WalletConfirmTiedCardPopupBinding((RoundRelativeLayout) rootView,
          easyIvPhysicalCardChoose, easyIvUnusePhysicalCardChoose, easyLlCardPermission,
          easyRlPhysicalCard, easyRlUnusePhysicalCard, ivCancel, ivPhysicalCard, ivUnusePhysicalCard,
          llCard, llPhysicalCard, nestedScrollViewDes, topToolbar, tvCardDate, tvCardName,
          tvCardNum, tvCardValue, tvPhysicalCardSubTitle, tvPhysicalCardTitle, tvTied,
          tvUnusePhysicalCardTitle, tvUseDes, tvUseTotal);
    }
    // With easy_rl_physical_card absent, the breaks skip the remaining 18 lookups and the message
    // ends in a name like package:id/easy_rl_physical_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
