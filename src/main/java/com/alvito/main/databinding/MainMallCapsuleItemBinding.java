/*
 * Inflates or wraps the main_mall_capsule_item tree and exposes its two required children as final
 * fields. Both inflate overloads end in bind, which finds each child by ID under the root and
 * hands them to the private constructor. A missing child stops binding with a NullPointerException
 * naming that ID, so a returned instance never holds a null view.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;
import com.alvito.main.R;

public final class MainMallCapsuleItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyImageView easyIvCapsuleItemBg;

  @NonNull
  public final EasyTextView easyTvOperationName;

  private MainMallCapsuleItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyImageView easyIvCapsuleItemBg,
      @NonNull EasyTextView easyTvOperationName) {
    this.rootView = rootView;
    this.easyIvCapsuleItemBg = easyIvCapsuleItemBg;
    this.easyTvOperationName = easyTvOperationName;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallCapsuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallCapsuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching happens
    // afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mall_capsule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallCapsuleItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so breaking out of the block reports the absent child, e.g.
    // easy_tv_operation_name when only the text view is missing.
    int id;
    missingId: {
      id = R.id.easy_iv_capsule_item_bg;
      EasyImageView easyIvCapsuleItemBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvCapsuleItemBg == null) {
        break missingId;
      }

      id = R.id.easy_tv_operation_name;
      EasyTextView easyTvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (easyTvOperationName == null) {
        break missingId;
      }

      // The cast requires the root itself to be an EasyRelativeLayout; any other root type throws
      // ClassCastException here.
      return new MainMallCapsuleItemBinding((EasyRelativeLayout) rootView, easyIvCapsuleItemBg, easyTvOperationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
