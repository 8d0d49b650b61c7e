/*
 * Wraps the user_no_company_callback layout. inflate loads it and hands the root to bind. bind
 * casts that root to ConstraintLayout, exposes it both as the root and as emptyView, and looks up
 * the one required child, icon. If icon is absent, bind throws a NullPointerException that names
 * its id.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserNoCompanyCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final View icon;

  private UserNoCompanyCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull View icon) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNoCompanyCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNoCompanyCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than parent,
    // while parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.user_no_company_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoCompanyCallbackBinding bind(@NonNull View rootView) {
    ConstraintLayout emptyView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is assigned inside the call so that, if the lookup fails, the lines after the block can
      // turn it into a resource name.
      View icon = ViewBindings.findChildViewById(rootView, id = R.id.icon);
      if (icon == null) {
        break missingId;
      }

      return new UserNoCompanyCallbackBinding((ConstraintLayout) rootView, emptyView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
