/*
 * Ties the views of the main_send_praise_card_activity layout to typed fields, so callers reach
 * them without doing their own lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind finds every required child by id and binds the nested select_amount section
 * through MainSendCardSelectAmountBinding. Only after all of that succeeds does it call the
 * private constructor. If any child is absent, bind throws rather than return a partly filled
 * binding, so every public field of a returned instance is non-null.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class MainSendPraiseCardActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the very same view object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final View inputView;

  @NonNull
  public final ImageView ivEditCard;

  @NonNull
  public final ImageView ivGoSelect;

  @NonNull
  public final RelativeLayout ivGoSelectRel;

  @NonNull
  public final GifImageView ivSelectCard;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Same object as the private root, exposed under this name; bind takes it from casting its
   * argument, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRelativeLayout rrlGetCard;

  @NonNull
  public final RecyclerView rvSelectedPerson;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Binding for the included amount section, built from the view found under select_amount, so
   * that section's children are reached through this object rather than as fields here.
   */
  @NonNull
  public final MainSendCardSelectAmountBinding selectAmount;

  @NonNull
  public final TextView tvReceiverTag;

  @NonNull
  public final TextView tvSelectPersonTip;

  @NonNull
  public final RoundTextView tvSend;

  @NonNull
  public final View viewSelectAmountOne;

  @NonNull
  public final View viewSelectAmountThree;

  @NonNull
  public final View viewSelectAmountTwo;

  /**
   * Private, so instances come only from bind after every view has been found; arguments are
   * stored as given with no checks here.
   */
  private MainSendPraiseCardActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull EditText etMessage, @NonNull View inputView, @NonNull ImageView ivEditCard,
      @NonNull ImageView ivGoSelect, @NonNull RelativeLayout ivGoSelectRel,
      @NonNull GifImageView ivSelectCard, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rootView, @NonNull RoundRelativeLayout rrlGetCard,
      @NonNull RecyclerView rvSelectedPerson, @NonNull NestedScrollView scrollview,
      @NonNull MainSendCardSelectAmountBinding selectAmount, @NonNull TextView tvReceiverTag,
      @NonNull TextView tvSelectPersonTip, @NonNull RoundTextView tvSend,
      @NonNull View viewSelectAmountOne, @NonNull View viewSelectAmountThree,
      @NonNull View viewSelectAmountTwo) {
    this.rootView_ = rootView_;
    this.etMessage = etMessage;
    this.inputView = inputView;
    this.ivEditCard = ivEditCard;
    this.ivGoSelect = ivGoSelect;
    this.ivGoSelectRel = ivGoSelectRel;
    this.ivSelectCard = ivSelectCard;
    this.llBottom = llBottom;
    this.rootView = rootView;
    this.rrlGetCard = rrlGetCard;
    this.rvSelectedPerson = rvSelectedPerson;
    this.scrollview = scrollview;
    this.selectAmount = selectAmount;
    this.tvReceiverTag = tvReceiverTag;
    this.tvSelectPersonTip = tvSelectPersonTip;
    this.tvSend = tvSend;
    this.viewSelectAmountOne = viewSelectAmountOne;
    this.viewSelectAmountThree = viewSelectAmountThree;
    this.viewSelectAmountTwo = viewSelectAmountTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container and the
   * caller must attach it.
   */
  @NonNull
  public static MainSendPraiseCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so a given parent only supplies layout params;
   * attaching is then done by addView. When attachToParent is true, parent must be non-null, as
   * addView is called on it.
   */
  @NonNull
  public static MainSendPraiseCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_send_praise_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id before looking it up, so when a lookup returns null the break
   * leaves id naming that child. Only the first missing view in this order is reported; later ones
   * are never checked.
   */
  @NonNull
  public static MainSendPraiseCardActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.input_view;
      View inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_edit_card;
      ImageView ivEditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCard == null) {
        break missingId;
      }

      id = R.id.iv_go_select;
      ImageView ivGoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelect == null) {
        break missingId;
      }

      id = R.id.iv_go_select_rel;
      RelativeLayout ivGoSelectRel = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelectRel == null) {
        break missingId;
      }

      id = R.id.iv_select_card;
      GifImageView ivSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast sits midway through the lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only if the seven earlier children were all found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rrl_get_card;
      RoundRelativeLayout rrlGetCard = ViewBindings.findChildViewById(rootView, id);
      if (rrlGetCard == null) {
        break missingId;
      }

      id = R.id.rv_selected_person;
      RecyclerView rvSelectedPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPerson == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.select_amount;
      View selectAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectAmount == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any failure it raises happens
      // before the remaining lookups below.
      MainSendCardSelectAmountBinding binding_selectAmount = MainSendCardSelectAmountBinding.bind(selectAmount);

      id = R.id.tv_receiver_tag;
      TextView tvReceiverTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTag == null) {
        break missingId;
      }

      id = R.id.tv_select_person_tip;
      TextView tvSelectPersonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPersonTip == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_select_amount_one;
      View viewSelectAmountOne = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAmountOne == null) {
        break missingId;
      }

      id = R.id.view_select_amount_three;
      View viewSelectAmountThree = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAmountThree == null) {
        break missingId;
      }

      id = R.id.view_select_amount_two;
      View viewSelectAmountTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAmountTwo == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root for getRoot and once, as rootView_, for
      // the public rootView field.
      return new MainSendPraiseCardActivityBinding((RelativeLayout) rootView, etMessage, inputView,
          ivEditCard, ivGoSelect, ivGoSelectRel, ivSelectCard, llBottom, rootView_, rrlGetCard,
          rvSelectedPerson, scrollview, binding_selectAmount, tvReceiverTag, tvSelectPersonTip,
          tvSend, viewSelectAmountOne, viewSelectAmountThree, viewSelectAmountTwo);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // gives it in package:type/entry form, such as com.alvito.main:id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
