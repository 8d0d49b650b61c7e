/*
 * Binds the ucenter_wel_sign_delegate layout, whose root is an EasyRelativeLayout, to the image
 * and two text views inside it. inflate creates the tree, and bind checks the three children by ID
 * before building the object. A missing child makes bind throw instead of returning a binding.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;

public final class UcenterWelSignDelegateBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final EasyRelativeLayout itemContainer;

  @NonNull
  public final ImageView ivWelSig;

  @NonNull
  public final TextView tvSigText;

  @NonNull
  public final EasyTextView tvWelSigCount;

  private UcenterWelSignDelegateBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyRelativeLayout itemContainer, @NonNull ImageView ivWelSig,
      @NonNull TextView tvSigText, @NonNull EasyTextView tvWelSigCount) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivWelSig = ivWelSig;
    this.tvSigText = tvSigText;
    this.tvWelSigCount = tvWelSigCount;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterWelSignDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterWelSignDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root, and parent, if given, still supplies layout
    // params. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.ucenter_wel_sign_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterWelSignDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      EasyRelativeLayout itemContainer = (EasyRelativeLayout) rootView;

      // id is set before each lookup so that a break leaves the first missing ID in it.
      id = R.id.iv_wel_sig;
      ImageView ivWelSig = ViewBindings.findChildViewById(rootView, id);
      if (ivWelSig == null) {
        break missingId;
      }

      id = R.id.tv_sig_text;
      TextView tvSigText = ViewBindings.findChildViewById(rootView, id);
      if (tvSigText == null) {
        break missingId;
      }

      id = R.id.tv_wel_sig_count;
      // The result is checked against EasyTextView at this assignment, so a plain view of another
      // type at this ID throws ClassCastException.
      EasyTextView tvWelSigCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWelSigCount == null) {
        break missingId;
      }

      // The same root object is passed twice, once for getRoot() and once for itemContainer.
      return new UcenterWelSignDelegateBinding((EasyRelativeLayout) rootView, itemContainer,
          ivWelSig, tvSigText, tvWelSigCount);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
