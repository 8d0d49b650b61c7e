/*
 * Gives typed access to the birthday gift-sending screen: a RelativeLayout root, ten directly held
 * views including an editable text field, and a nested binding for an included receivers layout.
 * The inflate overloads create the tree and defer to bind, which resolves each id in order and
 * throws on the first one that is absent. The nested binding is built inside bind from the
 * included view, so callers reach it through rlReceives rather than by id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.github.easyview.EasyTextView;

import pl.droidsonroids.gif.GifImageView;

public final class MainActivityBirthdaySendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GifImageView ivGift;

  @NonNull
  public final BubbleLayout llAmtContainer;

  /**
   * Holds the binding of the included receivers layout, not a View. Its root was found under
   * rl_receives.
   */
  @NonNull
  public final MainSendGiftReceivesLayoutBinding rlReceives;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final TextView tvAmtNumber;

  @NonNull
  public final TextView tvAmtUnit;

  @NonNull
  public final EasyTextView tvSend;

  /**
   * Private; instances come only from bind, once all lookups have succeeded and the nested bind
   * has returned.
   */
  private MainActivityBirthdaySendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatEditText etContent,
      @NonNull TextView giftName, @NonNull ImageView ivBg, @NonNull GifImageView ivGift,
      @NonNull BubbleLayout llAmtContainer,
      @NonNull MainSendGiftReceivesLayoutBinding rlReceives, @NonNull XTopToolBar toolbar,
      @NonNull TextView tvAmtNumber, @NonNull TextView tvAmtUnit, @NonNull EasyTextView tvSend) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.etContent = etContent;
    this.giftName = giftName;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.llAmtContainer = llAmtContainer;
    this.rlReceives = rlReceives;
    this.toolbar = toolbar;
    this.tvAmtNumber = tvAmtNumber;
    this.tvAmtUnit = tvAmtUnit;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBirthdaySendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBirthdaySendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_birthday_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBirthdaySendGiftBinding bind(@NonNull View rootView) {
    // Tracks the id last tried, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      GifImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_amt_container;
      BubbleLayout llAmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmtContainer == null) {
        break missingId;
      }

      id = R.id.rl_receives;
      // Looked up as a plain View and then handed to the nested binding's bind, so no cast to a
      // specific class happens here.
      View rlReceives = ViewBindings.findChildViewById(rootView, id);
      if (rlReceives == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If toolbar or a later view is missing, the nested
      // binding created here is dropped when the error is thrown.
      MainSendGiftReceivesLayoutBinding binding_rlReceives = MainSendGiftReceivesLayoutBinding.bind(rlReceives);

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amt_number;
      TextView tvAmtNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtNumber == null) {
        break missingId;
      }

      id = R.id.tv_amt_unit;
      TextView tvAmtUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtUnit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      EasyTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root is cast to
      // RelativeLayout, and a root of another class throws ClassCastException.
      return new MainActivityBirthdaySendGiftBinding((RelativeLayout) rootView, bottomContainer,
          etContent, giftName, ivBg, ivGift, llAmtContainer, binding_rlReceives, toolbar,
          tvAmtNumber, tvAmtUnit, tvSend);
    }
    // id still holds the first id whose lookup returned null, for example et_content when both it
    // and tv_send are absent. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
