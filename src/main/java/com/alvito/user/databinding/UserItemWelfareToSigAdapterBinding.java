/*
 * Binds one list-row layout, a RoundLinearLayout root with an image and five text children, into
 * typed fields so callers skip repeated id lookups. Callers get an instance from inflate, which
 * builds the layout and passes it to bind, or by calling bind on a view built elsewhere. bind
 * resolves each child by id and runs the private constructor only once all six are found. A
 * missing child ends binding with a NullPointerException that names its id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class UserItemWelfareToSigAdapterBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the root only through getRoot, which returns it with its concrete
   * RoundLinearLayout type rather than plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCareName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvSig;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so every instance comes out of bind, where each argument has
   * already been checked against null.
   */
  private UserItemWelfareToSigAdapterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvCareName, @NonNull TextView tvCategory,
      @NonNull TextView tvContent, @NonNull RoundTextView tvSig, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCareName = tvCareName;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvSig = tvSig;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWelfareToSigAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to be measured
    // against, so the caller must add the view and give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemWelfareToSigAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets a non-null parent still supply layout
    // parameters for the root while attaching stays under this method's control. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_item_welfare_to_sig_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWelfareToSigAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookups run in the order below, so if tv_care_name and tv_time are both absent, the error
    // names tv_care_name, the one checked first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_care_name;
      TextView tvCareName = ViewBindings.findChildViewById(rootView, id);
      if (tvCareName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sig;
      RoundTextView tvSig = ViewBindings.findChildViewById(rootView, id);
      if (tvSig == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast is reached only after all six children are found, so a root of another type fails
      // here with a ClassCastException rather than the missing-view error.
      return new UserItemWelfareToSigAdapterBinding((RoundLinearLayout) rootView, ivImage,
          tvCareName, tvCategory, tvContent, tvSig, tvTime);
    }
    // getResourceName turns the int id left by the break into the readable package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
