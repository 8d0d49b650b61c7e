/*
 * Gives typed access to the four child views of main_home_employee_care_item_adapter: a
 * RoundedImageView, an ImageView and two TextViews under a ConstraintLayout root. inflate builds
 * the view and passes its root to bind. bind finds the children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeEmployeeCareItemAdapterBinding implements ViewBinding {
  /**
   * The only field holding the root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivReadIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReadNum;

  private MainHomeEmployeeCareItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivReadIcon, @NonNull TextView tvContent,
      @NonNull TextView tvReadNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivReadIcon = ivReadIcon;
    this.tvContent = tvContent;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEmployeeCareItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container LayoutParams and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEmployeeCareItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root rather than parent; a true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_home_employee_care_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEmployeeCareItemAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order iv_image, iv_read_icon, tv_content, tv_read_num; with the first
    // three found and tv_read_num absent, id is R.id.tv_read_num at the break.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_read_icon;
      ImageView ivReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReadIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainHomeEmployeeCareItemAdapterBinding((ConstraintLayout) rootView, ivImage,
          ivReadIcon, tvContent, tvReadNum);
    }
    // Reached only through a break. A missing tv_content gives a message ending in
    // "com.alvito.main:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
