/*
 * Binds the kf_dialog_recorder layout: a LinearLayout root with two ImageViews and two TextViews.
 * inflate creates the layout and hands it to bind. bind looks up all four views in a fixed order
 * and builds the binding only when none is missing. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfDialogRecorderBinding implements ViewBinding {
  /**
   * Root of the recorder layout, returned by getRoot; the four public fields are views found
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogRecorderIvRd;

  @NonNull
  public final ImageView dialogRecorderIvVoice;

  @NonNull
  public final TextView dialogRecorderTv;

  @NonNull
  public final TextView dialogRecorderTvTime;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private KfDialogRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogRecorderIvRd, @NonNull ImageView dialogRecorderIvVoice,
      @NonNull TextView dialogRecorderTv, @NonNull TextView dialogRecorderTvTime) {
    this.rootView = rootView;
    this.dialogRecorderIvRd = dialogRecorderIvRd;
    this.dialogRecorderIvVoice = dialogRecorderIvVoice;
    this.dialogRecorderTv = dialogRecorderTv;
    this.dialogRecorderTvTime = dialogRecorderTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfDialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfDialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching LayoutParams, while attachToRoot false keeps the root
    // as the return value so it can be bound.
    View root = inflater.inflate(R.layout.kf_dialog_recorder, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfDialogRecorderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each step first stores the ID in id and only then looks it up. For example, if
      // dialog_recorder_tv is absent, id holds R.id.dialog_recorder_tv at the break, and
      // dialog_recorder_tv_time is never checked.
      id = R.id.dialog_recorder_iv_rd;
      ImageView dialogRecorderIvRd = rootView.findViewById(id);
      if (dialogRecorderIvRd == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_iv_voice;
      ImageView dialogRecorderIvVoice = rootView.findViewById(id);
      if (dialogRecorderIvVoice == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_tv;
      TextView dialogRecorderTv = rootView.findViewById(id);
      if (dialogRecorderTv == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_tv_time;
      TextView dialogRecorderTvTime = rootView.findViewById(id);
      if (dialogRecorderTvTime == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new KfDialogRecorderBinding((LinearLayout) rootView, dialogRecorderIvRd,
          dialogRecorderIvVoice, dialogRecorderTv, dialogRecorderTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
