/*
 * Binding for the main_blessing_dialog layout, rooted at a LinearLayout and exposing ten child
 * views. These are two GifImageViews, five TextViews (one of them the confirm button), an
 * ImageView close button, a RoundRelativeLayout and a ConstraintLayout. inflate creates the tree,
 * and bind resolves every child by id in a fixed order. The binding is returned only if all ten
 * are found, so callers can use each field without null checks. A missing child ends in a
 * NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public final class MainBlessingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView blessingImage;

  @NonNull
  public final TextView blessingName;

  @NonNull
  public final TextView blessingNum;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final RoundRelativeLayout signContainer;

  @NonNull
  public final GifImageView topImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout whiteLayout;

  private MainBlessingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView blessingImage, @NonNull TextView blessingName,
      @NonNull TextView blessingNum, @NonNull ImageView closeBt, @NonNull TextView confirmBt,
      @NonNull RoundRelativeLayout signContainer, @NonNull GifImageView topImage,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull ConstraintLayout whiteLayout) {
    this.rootView = rootView;
    this.blessingImage = blessingImage;
    this.blessingName = blessingName;
    this.blessingNum = blessingNum;
    this.closeBt = closeBt;
    this.confirmBt = confirmBt;
    this.signContainer = signContainer;
    this.topImage = topImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBlessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBlessingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would make it return the parent instead
    // of the inflated root that bind needs; addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.main_blessing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBlessingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, blessing_image through white_layout, and the first null breaks
    // out with id still set to that view's id. For example, if close_bt and tv_title are both
    // absent, the search stops at close_bt. Only close_bt then appears in the error, and later ids
    // are never searched.
    missingId: {
      id = R.id.blessing_image;
      GifImageView blessingImage = rootView.findViewById(id);
      if (blessingImage == null) {
        break missingId;
      }

      id = R.id.blessing_name;
      TextView blessingName = rootView.findViewById(id);
      if (blessingName == null) {
        break missingId;
      }

      id = R.id.blessing_num;
      TextView blessingNum = rootView.findViewById(id);
      if (blessingNum == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      TextView confirmBt = rootView.findViewById(id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.sign_container;
      RoundRelativeLayout signContainer = rootView.findViewById(id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.top_image;
      GifImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.white_layout;
      ConstraintLayout whiteLayout = rootView.findViewById(id);
      if (whiteLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new MainBlessingDialogBinding((LinearLayout) rootView, blessingImage, blessingName,
          blessingNum, closeBt, confirmBt, signContainer, topImage, tvContent, tvTitle,
          whiteLayout);
    }
    // Only reachable through a break; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
