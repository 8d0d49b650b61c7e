/*
 * Holds typed references to the views of the main_home_card_provider layout: two ConstraintLayouts
 * with their RoundedImageViews, a nested head binding and the root. inflate creates the layout and
 * hands its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. Only bind calls the private constructor, so in
 * every instance tolLayout and rootView are the same root object.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeCardProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout health;

  @NonNull
  public final RoundedImageView healthImg;

  @NonNull
  public final ConstraintLayout insurance;

  @NonNull
  public final RoundedImageView insuranceImg;

  @NonNull
  public final MainIncludeHomeModelHeadBinding mainHead;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout tolLayout;

  private MainHomeCardProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout health, @NonNull RoundedImageView healthImg,
      @NonNull ConstraintLayout insurance, @NonNull RoundedImageView insuranceImg,
      @NonNull MainIncludeHomeModelHeadBinding mainHead, @NonNull ConstraintLayout tolLayout) {
    this.rootView = rootView;
    this.health = health;
    this.healthImg = healthImg;
    this.insurance = insurance;
    this.insuranceImg = insuranceImg;
    this.mainHead = mainHead;
    this.tolLayout = tolLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeCardProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeCardProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent; attaching
    // is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_card_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeCardProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that failed; with
    // health and health_img found but insurance missing, the exception names insurance.
    missingId: {
      id = R.id.health;
      ConstraintLayout health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.health_img;
      RoundedImageView healthImg = ViewBindings.findChildViewById(rootView, id);
      if (healthImg == null) {
        break missingId;
      }

      id = R.id.insurance;
      ConstraintLayout insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.insurance_img;
      RoundedImageView insuranceImg = ViewBindings.findChildViewById(rootView, id);
      if (insuranceImg == null) {
        break missingId;
      }

      id = R.id.main_head;
      // Looked up as a plain View, because the nested binding handles its type.
      View mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }
      // The include at main_head becomes a MainIncludeHomeModelHeadBinding; the mainHead field
      // stores that binding rather than the View.
      MainIncludeHomeModelHeadBinding binding_mainHead = MainIncludeHomeModelHeadBinding.bind(mainHead);

      // The root is cast, not searched for, because findChildViewById only looks below the root; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout tolLayout = (ConstraintLayout) rootView;

      return new MainHomeCardProviderBinding((ConstraintLayout) rootView, health, healthImg,
          insurance, insuranceImg, binding_mainHead, tolLayout);
    }
    // Reached only through a break. A missing health view gives a message ending in
    // "com.alvito.main:id/health".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
