/*
 * Gives typed references to the thirteen required children of main_send_gift_receives_layout under
 * a LinearLayout root: three RoundedImageViews, four RelativeLayouts, one RoundTextView and five
 * TextViews. inflate builds the view tree and hands the root to bind. bind looks up each child by
 * id in the order the fields are declared, and calls the private constructor only when all
 * thirteen are found. Any absence ends in a single NullPointerException that names the first
 * missing id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainSendGiftReceivesLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so any non-LinearLayout
   * root fails before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHeaderFirst;

  @NonNull
  public final RoundedImageView ivHeaderSend;

  @NonNull
  public final RoundedImageView ivHeaderThird;

  @NonNull
  public final RelativeLayout rlHeaderFirst;

  @NonNull
  public final RelativeLayout rlHeaderForth;

  @NonNull
  public final RelativeLayout rlHeaderSecond;

  @NonNull
  public final RelativeLayout rlHeaderThird;

  @NonNull
  public final RoundTextView tvHeaderForth;

  @NonNull
  public final TextView tvHeaderWordFirst;

  @NonNull
  public final TextView tvHeaderWordSend;

  @NonNull
  public final TextView tvHeaderWordThird;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceiveTime;

  /**
   * Called only from bind once every lookup has succeeded, so none of the stored references is
   * null.
   */
  private MainSendGiftReceivesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHeaderFirst, @NonNull RoundedImageView ivHeaderSend,
      @NonNull RoundedImageView ivHeaderThird, @NonNull RelativeLayout rlHeaderFirst,
      @NonNull RelativeLayout rlHeaderForth, @NonNull RelativeLayout rlHeaderSecond,
      @NonNull RelativeLayout rlHeaderThird, @NonNull RoundTextView tvHeaderForth,
      @NonNull TextView tvHeaderWordFirst, @NonNull TextView tvHeaderWordSend,
      @NonNull TextView tvHeaderWordThird, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceiveTime) {
    this.rootView = rootView;
    this.ivHeaderFirst = ivHeaderFirst;
    this.ivHeaderSend = ivHeaderSend;
    this.ivHeaderThird = ivHeaderThird;
    this.rlHeaderFirst = rlHeaderFirst;
    this.rlHeaderForth = rlHeaderForth;
    this.rlHeaderSecond = rlHeaderSecond;
    this.rlHeaderThird = rlHeaderThird;
    this.tvHeaderForth = tvHeaderForth;
    this.tvHeaderWordFirst = tvHeaderWordFirst;
    this.tvHeaderWordSend = tvHeaderWordSend;
    this.tvHeaderWordThird = tvHeaderWordThird;
    this.tvReceiveName = tvReceiveName;
    this.tvReceiveTime = tvReceiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendGiftReceivesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must place it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendGiftReceivesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which is what
    // bind must search. A given parent is used only to build layout params.
    View root = inflater.inflate(R.layout.main_send_gift_receives_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSendGiftReceivesLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks here, and only full success returns from inside, so the code after
    // the block always reports an error. For example, if the three images and rl_header_first are
    // found but rl_header_forth is not, id is R.id.rl_header_forth at the break. rl_header_second
    // and the later ids are then never checked, so a layout missing several views reveals only one
    // per call.
    missingId: {
      id = R.id.iv_header_first;
      RoundedImageView ivHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderFirst == null) {
        break missingId;
      }

      id = R.id.iv_header_send;
      RoundedImageView ivHeaderSend = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderSend == null) {
        break missingId;
      }

      id = R.id.iv_header_third;
      RoundedImageView ivHeaderThird = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderThird == null) {
        break missingId;
      }

      id = R.id.rl_header_first;
      RelativeLayout rlHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderFirst == null) {
        break missingId;
      }

      id = R.id.rl_header_forth;
      RelativeLayout rlHeaderForth = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderForth == null) {
        break missingId;
      }

      id = R.id.rl_header_second;
      RelativeLayout rlHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSecond == null) {
        break missingId;
      }

      id = R.id.rl_header_third;
      RelativeLayout rlHeaderThird = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderThird == null) {
        break missingId;
      }

      id = R.id.tv_header_forth;
      // The result of findChildViewById is assigned with no explicit cast, but an implicit type
      // check still applies. A view of another class under tv_header_forth throws
      // ClassCastException here rather than returning null.
      RoundTextView tvHeaderForth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderForth == null) {
        break missingId;
      }

      id = R.id.tv_header_word_first;
      TextView tvHeaderWordFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWordFirst == null) {
        break missingId;
      }

      id = R.id.tv_header_word_send;
      TextView tvHeaderWordSend = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWordSend == null) {
        break missingId;
      }

      id = R.id.tv_header_word_third;
      TextView tvHeaderWordThird = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWordThird == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      // Reached only with all thirteen children found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MainSendGiftReceivesLayoutBinding((LinearLayout) rootView, ivHeaderFirst,
          ivHeaderSend, ivHeaderThird, rlHeaderFirst, rlHeaderForth, rlHeaderSecond, rlHeaderThird,
          tvHeaderForth, tvHeaderWordFirst, tvHeaderWordSend, tvHeaderWordThird, tvReceiveName,
          tvReceiveTime);
    }
    // Converts the numeric id into its full package:type/entry name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
