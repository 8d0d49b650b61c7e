/*
 * Holds references to the seven required children of the main_new_birthday_head_list_adapter
 * layout under a RelativeLayout root. The children include a circular avatar, a background image,
 * a border view and three text views. inflate builds the tree and defers to bind. bind looks each
 * child up by id in alphabetical field order and throws on the first absent one, naming its
 * resource. The constructor runs only after every lookup has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainNewBirthdayHeadListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView dates;

  /**
   * Uses CircleImageView from the hdodenhof library. A plain ImageView with this id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView headImg;

  /**
   * A ConstraintLayout found inside the root, not the root itself, which is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvHeaderWord;

  private MainNewBirthdayHeadListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull View border, @NonNull TextView dates, @NonNull CircleImageView headImg,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView ivBg, @NonNull TextView name,
      @NonNull TextView tvHeaderWord) {
    this.rootView = rootView;
    this.border = border;
    this.dates = dates;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.ivBg = ivBg;
    this.name = name;
    this.tvHeaderWord = tvHeaderWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBirthdayHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBirthdayHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives its own root and not the parent.
    View root = inflater.inflate(R.layout.main_new_birthday_head_list_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBirthdayHeadListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run border, dates, head_img, head_layout, iv_bg, name, tv_header_word. If only iv_bg
    // is missing, the first four succeed and the message names iv_bg, and the last two are never
    // checked.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.head_img;
      // Assigning to CircleImageView is where the view's type is checked. A view of another type
      // with this id throws here rather than breaking out.
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all seven lookups succeed.
      return new MainNewBirthdayHeadListAdapterBinding((RelativeLayout) rootView, border, dates,
          headImg, headLayout, ivBg, name, tvHeaderWord);
    }
    // Reached only by a break. The missing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
