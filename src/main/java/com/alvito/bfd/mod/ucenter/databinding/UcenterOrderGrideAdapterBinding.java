/*
 * Binds the ucenter_order_gride_adapter layout: a LinearLayout root, also exposed as
 * itemContainer, plus an image, an EasyTextView and a title text view. inflate creates the root
 * and calls bind. bind finds img, then casts the root, then finds msg_tv and tv_title, throwing
 * with the first missing id's name.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyTextView;

public final class UcenterOrderGrideAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final EasyTextView msgTv;

  @NonNull
  public final TextView tvTitle;

  private UcenterOrderGrideAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout itemContainer, @NonNull EasyTextView msgTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.itemContainer = itemContainer;
    this.msgTv = msgTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterOrderGrideAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterOrderGrideAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ucenter_order_gride_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterOrderGrideAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing img is reported before the root type is checked,
      // but with img present a non-LinearLayout root throws ClassCastException before msg_tv is
      // searched.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.msg_tv;
      EasyTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UcenterOrderGrideAdapterBinding((LinearLayout) rootView, img, itemContainer, msgTv,
          tvTitle);
    }
    // For example, a missing msg_tv leaves id at msg_tv, giving a message that ends in id/msg_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
