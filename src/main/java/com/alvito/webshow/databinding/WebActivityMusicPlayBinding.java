/*
 * Inflates the music player layout and holds typed references to its root and 23 child views:
 * image views, text labels, a GIF background, a rounded cover image and a bubble seek bar. bind
 * looks each one up by id in a fixed order and fails on the first absent view, so a built binding
 * always has every field set. inflate always creates the view tree unattached, adds it to the
 * parent only when asked, and then goes through bind.
 */
package com.alvito.webshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.webshow.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xw.repo.BubbleSeekBar;

import pl.droidsonroids.gif.GifImageView;

public final class WebActivityMusicPlayBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; it is the view passed to bind, not one looked up
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView baseImgBg;

  @NonNull
  public final TextView bigProgress;

  @NonNull
  public final ConstraintLayout buyBg;

  @NonNull
  public final TextView buyBt;

  /**
   * Typed as a plain View, so only the View API is available here; the same holds for
   * sampleDuration.
   */
  @NonNull
  public final View buyBtBg;

  @NonNull
  public final TextView buyTvType;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView from;

  @NonNull
  public final GifImageView gifBg;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final ImageView listBt;

  @NonNull
  public final ImageView modeBt;

  @NonNull
  public final RoundedImageView musicImg;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final ImageView nextBt;

  @NonNull
  public final ImageView playBt;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final ImageView preBt;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final View sampleDuration;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private WebActivityMusicPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowUp, @NonNull ImageView baseImgBg, @NonNull TextView bigProgress,
      @NonNull ConstraintLayout buyBg, @NonNull TextView buyBt, @NonNull View buyBtBg,
      @NonNull TextView buyTvType, @NonNull TextView durationTv, @NonNull TextView from,
      @NonNull GifImageView gifBg, @NonNull TextView introduction, @NonNull ImageView listBt,
      @NonNull ImageView modeBt, @NonNull RoundedImageView musicImg,
      @NonNull TextView musicTitle, @NonNull ImageView nextBt, @NonNull ImageView playBt,
      @NonNull TextView playNum, @NonNull ImageView preBt, @NonNull TextView progressTv,
      @NonNull View sampleDuration, @NonNull BubbleSeekBar seekBar,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.baseImgBg = baseImgBg;
    this.bigProgress = bigProgress;
    this.buyBg = buyBg;
    this.buyBt = buyBt;
    this.buyBtBg = buyBtBg;
    this.buyTvType = buyTvType;
    this.durationTv = durationTv;
    this.from = from;
    this.gifBg = gifBg;
    this.introduction = introduction;
    this.listBt = listBt;
    this.modeBt = modeBt;
    this.musicImg = musicImg;
    this.musicTitle = musicTitle;
    this.nextBt = nextBt;
    this.playBt = playBt;
    this.playNum = playNum;
    this.preBt = preBt;
    this.progressTv = progressTv;
    this.sampleDuration = sampleDuration;
    this.seekBar = seekBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.web_activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityMusicPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's ability to reference concrete types.
    int id;
    // A labelled block lets every failed lookup jump to one shared error path; the block's last
    // step returns, so falling out of it only happens through a break.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.arrow_up;
      ImageView arrowUp = rootView.findViewById(id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.base_img_bg;
      ImageView baseImgBg = rootView.findViewById(id);
      if (baseImgBg == null) {
        break missingId;
      }

      id = R.id.big_progress;
      TextView bigProgress = rootView.findViewById(id);
      if (bigProgress == null) {
        break missingId;
      }

      id = R.id.buy_bg;
      ConstraintLayout buyBg = rootView.findViewById(id);
      if (buyBg == null) {
        break missingId;
      }

      id = R.id.buy_bt;
      TextView buyBt = rootView.findViewById(id);
      if (buyBt == null) {
        break missingId;
      }

      id = R.id.buy_bt_bg;
      View buyBtBg = rootView.findViewById(id);
      if (buyBtBg == null) {
        break missingId;
      }

      id = R.id.buy_tv_type;
      TextView buyTvType = rootView.findViewById(id);
      if (buyTvType == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.gif_bg;
      GifImageView gifBg = rootView.findViewById(id);
      if (gifBg == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.list_bt;
      ImageView listBt = rootView.findViewById(id);
      if (listBt == null) {
        break missingId;
      }

      id = R.id.mode_bt;
      ImageView modeBt = rootView.findViewById(id);
      if (modeBt == null) {
        break missingId;
      }

      id = R.id.music_img;
      RoundedImageView musicImg = rootView.findViewById(id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.next_bt;
      ImageView nextBt = rootView.findViewById(id);
      if (nextBt == null) {
        break missingId;
      }

      id = R.id.play_bt;
      ImageView playBt = rootView.findViewById(id);
      if (playBt == null) {
        break missingId;
      }

      id = R.id.play_num;
      TextView playNum = rootView.findViewById(id);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.pre_bt;
      ImageView preBt = rootView.findViewById(id);
      if (preBt == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.sample_duration;
      View sampleDuration = rootView.findViewById(id);
      if (sampleDuration == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BubbleSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root is another type.
      return new WebActivityMusicPlayBinding((ConstraintLayout) rootView, arrowUp, baseImgBg,
          bigProgress, buyBg, buyBt, buyBtBg, buyTvType, durationTv, from, gifBg, introduction,
          listBt, modeBt, musicImg, musicTitle, nextBt, playBt, playNum, preBt, progressTv,
          sampleDuration, seekBar, topLayout);
    }
    // Turns the failing id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id ends here with a NullPointerException; views found before
    // it are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
