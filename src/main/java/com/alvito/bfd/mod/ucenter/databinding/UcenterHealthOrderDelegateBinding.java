/*
 * Connects the ucenter_health_order_delegate layout to typed fields for an icon image, the
 * RelativeLayout around it, a number text and a title text. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class UcenterHealthOrderDelegateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts whatever root it receives to
   * EasyRelativeLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final EasyTextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private UcenterHealthOrderDelegateBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlIcon, @NonNull EasyTextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlIcon = rlIcon;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterHealthOrderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterHealthOrderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still gives the root LayoutParams built for
    // that parent, and attaching is left to the next step. With attachToParent true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.ucenter_health_order_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterHealthOrderDelegateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the id that failed; for
    // example, a missing tv_number leaves R.id.tv_number here for the message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EasyTextView tvNumber = (EasyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root cast throws
      // ClassCastException if the top element is not an EasyRelativeLayout.
      return new UcenterHealthOrderDelegateBinding((EasyRelativeLayout) rootView, ivIcon, rlIcon,
          tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
