/*
 * Binds a LinearLayout-rooted layout holding one Button, four TextViews and five plain Views. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to the
 * parent, and finish in bind. bind resolves the ten children in a fixed order, from cancle to
 * take_video. It stops at the first absent one with a NullPointerException naming that id. The
 * fields are final and set once in the private constructor, so a caller holds either a fully
 * resolved binding or none.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

public final class CommonMessageChoseSendForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final TextView chooseFile;

  @NonNull
  public final TextView chosePhotoAlbum;

  /**
   * diver1 to diver5 are typed as plain View. bind therefore accepts any view class under those
   * ids, and widget-specific methods need a cast.
   */
  @NonNull
  public final View diver1;

  @NonNull
  public final View diver2;

  @NonNull
  public final View diver3;

  @NonNull
  public final View diver4;

  @NonNull
  public final View diver5;

  @NonNull
  public final TextView takePicture;

  @NonNull
  public final TextView takeVideo;

  private CommonMessageChoseSendForumBinding(@NonNull LinearLayout rootView, @NonNull Button cancle,
      @NonNull TextView chooseFile, @NonNull TextView chosePhotoAlbum, @NonNull View diver1,
      @NonNull View diver2, @NonNull View diver3, @NonNull View diver4, @NonNull View diver5,
      @NonNull TextView takePicture, @NonNull TextView takeVideo) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.chooseFile = chooseFile;
    this.chosePhotoAlbum = chosePhotoAlbum;
    this.diver1 = diver1;
    this.diver2 = diver2;
    this.diver3 = diver3;
    this.diver4 = diver4;
    this.diver5 = diver5;
    this.takePicture = takePicture;
    this.takeVideo = takeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageChoseSendForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMessageChoseSendForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters fit it. false keeps the return value
    // the inflated root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.common_message_chose_send_forum, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload uses
      // null with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageChoseSendForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: if both cancle and
      // diver3 are absent, only cancle is named.
      id = R.id.cancle;
      Button cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.choose_file;
      TextView chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.chose_photo_album;
      TextView chosePhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chosePhotoAlbum == null) {
        break missingId;
      }

      id = R.id.diver1;
      View diver1 = ViewBindings.findChildViewById(rootView, id);
      if (diver1 == null) {
        break missingId;
      }

      id = R.id.diver2;
      View diver2 = ViewBindings.findChildViewById(rootView, id);
      if (diver2 == null) {
        break missingId;
      }

      id = R.id.diver3;
      View diver3 = ViewBindings.findChildViewById(rootView, id);
      if (diver3 == null) {
        break missingId;
      }

      id = R.id.diver4;
      View diver4 = ViewBindings.findChildViewById(rootView, id);
      if (diver4 == null) {
        break missingId;
      }

      id = R.id.diver5;
      View diver5 = ViewBindings.findChildViewById(rootView, id);
      if (diver5 == null) {
        break missingId;
      }

      id = R.id.take_picture;
      TextView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.take_video;
      TextView takeVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeVideo == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new CommonMessageChoseSendForumBinding((LinearLayout) rootView, cancle, chooseFile,
          chosePhotoAlbum, diver1, diver2, diver3, diver4, diver5, takePicture, takeVideo);
    }
    // Example: if every view through diver5 is found but take_picture is not, id holds
    // R.id.take_picture and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
