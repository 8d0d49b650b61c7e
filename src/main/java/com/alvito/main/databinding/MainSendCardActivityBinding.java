/*
 * Binds the main_send_card_activity layout, whose RelativeLayout root holds sixteen typed
 * references. These include an included section bound through MainSendCardSelectAmountBinding and
 * custom toolbar, rounded-corner and GIF views. inflate builds the tree and passes it to bind.
 * bind searches the ids one by one in the order they appear and stops at the first one that is
 * absent. The root itself is stored twice: privately as rootLayout for getRoot, and publicly as
 * rootView. Callers therefore reach the same RelativeLayout through getRoot() and the rootView
 * field.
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

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class MainSendCardActivityBinding implements ViewBinding {
  /**
   * Backs getRoot. It is always the same object as the public rootView field, because bind passes
   * the same root to both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootLayout;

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
   * It is set from the root view passed to bind, not found by a child search. It is identical to
   * what getRoot returns.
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
   * The included section's own binding, created in bind from the child view with id select_amount,
   * not the raw View.
   */
  @NonNull
  public final MainSendCardSelectAmountBinding selectAmount;

  @NonNull
  public final XTopToolBar topBar;

  @NonNull
  public final TextView tvReceiverTag;

  @NonNull
  public final TextView tvSelectPersonTip;

  @NonNull
  public final RoundTextView tvSend;

  private MainSendCardActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText etMessage, @NonNull View inputView, @NonNull ImageView ivEditCard,
      @NonNull ImageView ivGoSelect, @NonNull RelativeLayout ivGoSelectRel,
      @NonNull GifImageView ivSelectCard, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rootView, @NonNull RoundRelativeLayout rrlGetCard,
      @NonNull RecyclerView rvSelectedPerson, @NonNull NestedScrollView scrollview,
      @NonNull MainSendCardSelectAmountBinding selectAmount, @NonNull XTopToolBar topBar,
      @NonNull TextView tvReceiverTag, @NonNull TextView tvSelectPersonTip,
      @NonNull RoundTextView tvSend) {
    this.rootLayout = rootLayout;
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
    this.topBar = topBar;
    this.tvReceiverTag = tvReceiverTag;
    this.tvSelectPersonTip = tvSelectPersonTip;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainSendCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_send_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendCardActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id holding the view that was absent, so the
    // exception names only the first gap. For example, with both ll_bottom and tv_send missing,
    // the message names ll_bottom.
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

      // The root is reused directly for the public rootView field instead of being searched for.
      // The ViewBindings lookup scans only beneath rootView, so it would not match the root's own
      // id. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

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
      // The child is found as a plain View and then wrapped by the nested binding. Any exception
      // that nested bind throws propagates straight out of this method rather than through the
      // missing-id report below.
      View selectAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectAmount == null) {
        break missingId;
      }
      MainSendCardSelectAmountBinding binding_selectAmount = MainSendCardSelectAmountBinding.bind(selectAmount);

      id = R.id.top_bar;
      XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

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

      // The same root object fills both the rootLayout and rootView1 slots, so getRoot() and the
      // rootView field never differ.
      return new MainSendCardActivityBinding((RelativeLayout) rootView, etMessage, inputView,
          ivEditCard, ivGoSelect, ivGoSelectRel, ivSelectCard, llBottom, rootView1, rrlGetCard,
          rvSelectedPerson, scrollview, binding_selectAmount, topBar, tvReceiverTag,
          tvSelectPersonTip, tvSend);
    }
    // Only reached through a break; the numeric id is converted into its full resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
