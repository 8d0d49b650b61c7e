/*
 * View binding for a list item whose root is itself the EasyTextView exposed as tvAction. Unlike
 * the other bindings, bind looks up no child ids.
 */
package com.alvito.baifude.lib.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.lib.webcore.R;
import com.github.easyview.EasyTextView;

public final class WebcoreMediaTypeActionAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyTextView rootView;

  @NonNull
  public final EasyTextView tvAction;

  private WebcoreMediaTypeActionAdapterBinding(@NonNull EasyTextView rootView,
      @NonNull EasyTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public EasyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcoreMediaTypeActionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcoreMediaTypeActionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webcore_media_type_action_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcoreMediaTypeActionAdapterBinding bind(@NonNull View rootView) {
    // Explicit null check, since the parameter annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvAction are the same object, so both refer to one view; the casts throw
    // ClassCastException for any other view type.
    EasyTextView tvAction = (EasyTextView) rootView;

    return new WebcoreMediaTypeActionAdapterBinding((EasyTextView) rootView, tvAction);
  }
}
