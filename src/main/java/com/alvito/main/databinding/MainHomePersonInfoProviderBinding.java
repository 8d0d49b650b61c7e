/*
 * Binds the views of an inflated person-info provider layout: a CircleImageView head image, a
 * visibility icon, two text views and a RecyclerView inside a ConstraintLayout root. The inflate
 * overloads create the layout and pass its root to bind. bind finds all five children by id and
 * returns a binding holding them, or throws for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainHomePersonInfoProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView iconVisibility;

  @NonNull
  public final TextView imgName;

  /**
   * Shares the rv id with other layouts; lookup is scoped to this root, so this field points at
   * this layout's list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView userName;

  private MainHomePersonInfoProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headImage, @NonNull ImageView iconVisibility,
      @NonNull TextView imgName, @NonNull RecyclerView rv, @NonNull TextView userName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.iconVisibility = iconVisibility;
    this.imgName = imgName;
    this.rv = rv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePersonInfoProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePersonInfoProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_person_info_provider, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so that call must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePersonInfoProviderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.icon_visibility;
      ImageView iconVisibility = ViewBindings.findChildViewById(rootView, id);
      if (iconVisibility == null) {
        break missingId;
      }

      id = R.id.img_name;
      // Looked up as TextView. If the layout puts another view class under img_name, the implicit
      // cast from the generic lookup throws ClassCastException.
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new MainHomePersonInfoProviderBinding((ConstraintLayout) rootView, headImage,
          iconVisibility, imgName, rv, userName);
    }
    // With only user_name missing, all four earlier lookups pass and the message names user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
