/*
 * View binding for a popup whose root is an EasyLinearLayout that holds a single RecyclerView, rv.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and calls
 * bind. bind returns the binding when rv is found and otherwise throws NullPointerException naming
 * the missing id.
 */
package com.alvito.baifude.lib.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.R;
import com.github.easyview.EasyLinearLayout;

public final class WebcoreMediaTypeActionPopupBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private WebcoreMediaTypeActionPopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcoreMediaTypeActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcoreMediaTypeActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.webcore_media_type_action_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcoreMediaTypeActionPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before the lookup, so the break below reports R.id.rv by resource name.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an EasyLinearLayout.
      return new WebcoreMediaTypeActionPopupBinding((EasyLinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
