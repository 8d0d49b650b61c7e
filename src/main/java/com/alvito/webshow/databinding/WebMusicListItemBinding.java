/*
 * Binds the web_music_list_item layout: a RelativeLayout root with three TextViews, two ImageViews
 * and a GifImageView. inflate creates one item tree, optionally adds it to a parent, and passes
 * the root to bind. bind resolves the six children by id and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;

import pl.droidsonroids.gif.GifImageView;

public final class WebMusicListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auditionTv;

  @NonNull
  public final GifImageView gifImg;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final TextView rightText;

  private WebMusicListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView auditionTv,
      @NonNull GifImageView gifImg, @NonNull ImageView goldIcon, @NonNull ImageView lockIcon,
      @NonNull TextView musicTitle, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.auditionTv = auditionTv;
    this.gifImg = gifImg;
    this.goldIcon = goldIcon;
    this.lockIcon = lockIcon;
    this.musicTitle = musicTitle;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the item is returned detached but with the parent's layout params,
    // for a container that adds its children itself. With true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.web_music_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMusicListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the fixed order shown. With audition_tv and gif_img present but gold_icon
    // absent, id is R.id.gold_icon at the break, and lock_icon, music_title and right_text are
    // never searched.
    missingId: {
      id = R.id.audition_tv;
      TextView auditionTv = rootView.findViewById(id);
      if (auditionTv == null) {
        break missingId;
      }

      id = R.id.gif_img;
      // The view under gif_img must be a GifImageView. A plain ImageView with that id fails this
      // assignment with ClassCastException instead of reaching the missing-view report.
      GifImageView gifImg = rootView.findViewById(id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = rootView.findViewById(id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since getRoot returns that type. The cast runs only
      // after all six children are found.
      return new WebMusicListItemBinding((RelativeLayout) rootView, auditionTv, gifImg, goldIcon,
          lockIcon, musicTitle, rightText);
    }
    // The resource name rather than the integer id goes into the message, so the failing view can
    // be traced in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
