/*
 * Binds the two required children of main_shopping_dialog to typed fields. inflate builds the
 * layout and hands its root to bind, which looks up both children and then constructs the binding,
 * or throws naming the first missing one.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyImageView;

public final class MainShoppingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView eivBfdShopImage;

  @NonNull
  public final ImageView ivCloseDialog;

  private MainShoppingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView eivBfdShopImage, @NonNull ImageView ivCloseDialog) {
    this.rootView = rootView;
    this.eivBfdShopImage = eivBfdShopImage;
    this.ivCloseDialog = ivCloseDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShoppingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so a parent only supplies layout params; attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static MainShoppingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_shopping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShoppingDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so the break leaves id naming the child that was not found.
    missingId: {
      id = R.id.eiv_bfd_shop_image;
      EasyImageView eivBfdShopImage = ViewBindings.findChildViewById(rootView, id);
      if (eivBfdShopImage == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups pass.
      return new MainShoppingDialogBinding((LinearLayout) rootView, eivBfdShopImage, ivCloseDialog);
    }
    // The failed id becomes a package:type/entry name, for example
    // com.alvito.main:id/iv_close_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
