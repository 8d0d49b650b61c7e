/*
 * Binds the web_dialog_music_buy layout: a ConstraintLayout root holding six TextViews, one
 * ImageView and two plain Views named diver and diver2. inflate creates the tree and hands its
 * root to bind. bind looks up all nine children in a fixed order and builds the binding only when
 * every one is found. The first missing child ends the search and is reported by its resource name
 * in a NullPointerException.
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

public final class WebDialogMusicBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final View diver;

  @NonNull
  public final View diver2;

  @NonNull
  public final TextView needBug;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tips;

  private WebDialogMusicBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView album,
      @NonNull ImageView closeBt, @NonNull TextView confirmBt, @NonNull View diver,
      @NonNull View diver2, @NonNull TextView needBug, @NonNull TextView price,
      @NonNull TextView priceTv, @NonNull TextView tips) {
    this.rootView = rootView;
    this.album = album;
    this.closeBt = closeBt;
    this.confirmBt = confirmBt;
    this.diver = diver;
    this.diver2 = diver2;
    this.needBug = needBug;
    this.price = price;
    this.priceTv = priceTv;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogMusicBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogMusicBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_dialog_music_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogMusicBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so at a break id still holds the view that failed. For
    // example, if album and close_bt are found but confirm_bt is not, the exception names
    // confirm_bt and the six later ids are never searched.
    missingId: {
      id = R.id.album;
      // findViewById is generic, so the declared type is checked at this assignment. A view with
      // id album that is not a TextView throws ClassCastException rather than breaking out.
      TextView album = rootView.findViewById(id);
      if (album == null) {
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

      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.diver2;
      View diver2 = rootView.findViewById(id);
      if (diver2 == null) {
        break missingId;
      }

      id = R.id.need_bug;
      TextView needBug = rootView.findViewById(id);
      if (needBug == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast comes last, so a missing child
      // is reported before a non-ConstraintLayout root could fail.
      return new WebDialogMusicBuyBinding((ConstraintLayout) rootView, album, closeBt, confirmBt,
          diver, diver2, needBug, price, priceTv, tips);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/confirm_bt,
    // which makes the message more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
