/*
 * View binding for a popup whose root is an EasyLinearLayout with a single back button, tvBack.
 * inflate inflates the layout unattached, optionally adds it to the parent, and calls bind. bind
 * either finds tv_back and returns the binding or throws NullPointerException naming the missing
 * id.
 */
package com.alvito.baifude.lib.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class WebcoreInterceptDianpingPopupBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyTextView tvBack;

  private WebcoreInterceptDianpingPopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyTextView tvBack) {
    this.rootView = rootView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcoreInterceptDianpingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcoreInterceptDianpingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root rather than the parent; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.webcore_intercept_dianping_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcoreInterceptDianpingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block leaves the loop-free lookup through break, with id still set to tv_back,
    // so the exception below names it.
    missingId: {
      id = R.id.tv_back;
      EasyTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // A root that is not an EasyLinearLayout throws ClassCastException here.
      return new WebcoreInterceptDianpingPopupBinding((EasyLinearLayout) rootView, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
