/*
 * Binds the views of the main_new_birthday_remind_svga_dialog layout to typed final fields, so
 * callers reach them without their own id lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up each required child by id in a fixed order and builds the
 * instance through the private constructor only when all ten are present. A missing child ends
 * binding with a NullPointerException naming its id, so a layout edit that drops or renames one of
 * these ids fails here rather than at a later field use. The root must be a RelativeLayout because
 * bind casts it.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.svg.SVGAImageView;
import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainNewBirthdayRemindSvgaDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the View it was given here, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBfdNewBirthdayRemindBg;

  @NonNull
  public final ImageView ivBfdNewBirthdayRemindClose;

  @NonNull
  public final ImageView ivBfdNewBirthdayRemindHeaderBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final EasyImageView ivHeader;

  @NonNull
  public final RelativeLayout rlBfdNewBirthdayRemindBg;

  @NonNull
  public final SVGAImageView svgaIvBfdNewBirthdayRemindImage;

  @NonNull
  public final TextView tvBfdNewBirthdayRemindSendGreeting;

  @NonNull
  public final TextView tvBfdNewBirthdayRemindTitle;

  @NonNull
  public final TextView tvHeaderWord;

  /**
   * Only bind calls this, so every field of an existing instance holds a view that was actually
   * found.
   */
  private MainNewBirthdayRemindSvgaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBfdNewBirthdayRemindBg, @NonNull ImageView ivBfdNewBirthdayRemindClose,
      @NonNull ImageView ivBfdNewBirthdayRemindHeaderBg, @NonNull ImageView ivCover,
      @NonNull EasyImageView ivHeader, @NonNull RelativeLayout rlBfdNewBirthdayRemindBg,
      @NonNull SVGAImageView svgaIvBfdNewBirthdayRemindImage,
      @NonNull TextView tvBfdNewBirthdayRemindSendGreeting,
      @NonNull TextView tvBfdNewBirthdayRemindTitle, @NonNull TextView tvHeaderWord) {
    this.rootView = rootView;
    this.ivBfdNewBirthdayRemindBg = ivBfdNewBirthdayRemindBg;
    this.ivBfdNewBirthdayRemindClose = ivBfdNewBirthdayRemindClose;
    this.ivBfdNewBirthdayRemindHeaderBg = ivBfdNewBirthdayRemindHeaderBg;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.rlBfdNewBirthdayRemindBg = rlBfdNewBirthdayRemindBg;
    this.svgaIvBfdNewBirthdayRemindImage = svgaIvBfdNewBirthdayRemindImage;
    this.tvBfdNewBirthdayRemindSendGreeting = tvBfdNewBirthdayRemindSendGreeting;
    this.tvBfdNewBirthdayRemindTitle = tvBfdNewBirthdayRemindTitle;
    this.tvHeaderWord = tvHeaderWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns none of the root's layout_ attributes from XML into
   * LayoutParams, so a caller adding the root to a container later must supply its own.
   */
  @NonNull
  public static MainNewBirthdayRemindSvgaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBirthdayRemindSvgaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from it, while false keeps it from
    // attaching. Attaching is then done explicitly below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.main_new_birthday_remind_svga_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBirthdayRemindSvgaDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Every break jumps past the return to the throw below; the return is reached only when all
    // ten lookups succeed.
    missingId: {
      id = R.id.iv_bfd_new_birthday_remind_bg;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      ImageView ivBfdNewBirthdayRemindBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBfdNewBirthdayRemindBg == null) {
        break missingId;
      }

      id = R.id.iv_bfd_new_birthday_remind_close;
      ImageView ivBfdNewBirthdayRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBfdNewBirthdayRemindClose == null) {
        break missingId;
      }

      id = R.id.iv_bfd_new_birthday_remind_header_bg;
      ImageView ivBfdNewBirthdayRemindHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBfdNewBirthdayRemindHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EasyImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_bfd_new_birthday_remind_bg;
      RelativeLayout rlBfdNewBirthdayRemindBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBfdNewBirthdayRemindBg == null) {
        break missingId;
      }

      id = R.id.svga_iv_bfd_new_birthday_remind_image;
      SVGAImageView svgaIvBfdNewBirthdayRemindImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvBfdNewBirthdayRemindImage == null) {
        break missingId;
      }

      id = R.id.tv_bfd_new_birthday_remind_send_greeting;
      TextView tvBfdNewBirthdayRemindSendGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvBfdNewBirthdayRemindSendGreeting == null) {
        break missingId;
      }

      id = R.id.tv_bfd_new_birthday_remind_title;
      TextView tvBfdNewBirthdayRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBfdNewBirthdayRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, for example
      // when bind is called on the root of another layout.
      return new MainNewBirthdayRemindSvgaDialogBinding((RelativeLayout) rootView,
          ivBfdNewBirthdayRemindBg, ivBfdNewBirthdayRemindClose, ivBfdNewBirthdayRemindHeaderBg,
          ivCover, ivHeader, rlBfdNewBirthdayRemindBg, svgaIvBfdNewBirthdayRemindImage,
          tvBfdNewBirthdayRemindSendGreeting, tvBfdNewBirthdayRemindTitle, tvHeaderWord);
    }
    // getResourceName gives a name of the form package:id/entry. If the header background lookup
    // failed, the message ends in :id/iv_bfd_new_birthday_remind_header_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
