/*
 * Gives typed access to the views of the common_global_float_button layout. inflate creates the
 * layout and hands its root to bind, which looks up each required child by ID. bind either returns
 * a binding that holds all of them or throws. The root view must itself be a ConstraintLayout
 * because bind casts it.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.common.R;
import com.alvito.common.view.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonGlobalFloatButtonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final TextView playBt;

  private CommonGlobalFloatButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView closeBt,
      @NonNull CircleImageView headImg, @NonNull ConstraintLayout musicLayout,
      @NonNull TextView musicTitle, @NonNull TextView playBt) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.closeBt = closeBt;
    this.headImg = headImg;
    this.musicLayout = musicLayout;
    this.musicTitle = musicTitle;
    this.playBt = playBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGlobalFloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGlobalFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // inflated view and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_global_float_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGlobalFloatButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block can name it.
    // Lookups stop at that point.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.music_layout;
      ConstraintLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.play_bt;
      TextView playBt = rootView.findViewById(id);
      if (playBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CommonGlobalFloatButtonBinding((ConstraintLayout) rootView, circularProgressBar,
          closeBt, headImg, musicLayout, musicTitle, playBt);
    }
    // getResourceName returns the package:type/entry form, for example ending in "id/close_bt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
