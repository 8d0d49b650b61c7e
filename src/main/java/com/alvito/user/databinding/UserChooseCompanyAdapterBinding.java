/*
 * Binds the user_choose_company_adapter layout, a ConstraintLayout root holding an EasyTextView
 * easy_have_left and a TextView name. inflate builds the tree and passes the root to bind, which
 * finds both views and returns a holder with fixed references. If either view is absent, bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.github.easyview.EasyTextView;

public final class UserChooseCompanyAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyTextView easyHaveLeft;

  @NonNull
  public final TextView name;

  private UserChooseCompanyAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyTextView easyHaveLeft, @NonNull TextView name) {
    this.rootView = rootView;
    this.easyHaveLeft = easyHaveLeft;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent while leaving attachment to the caller. This matters when the row is later placed in
    // a container such as a list.
    View root = inflater.inflate(R.layout.user_choose_company_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseCompanyAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.easy_have_left;
      EasyTextView easyHaveLeft = ViewBindings.findChildViewById(rootView, id);
      if (easyHaveLeft == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout for the cast to work.
      return new UserChooseCompanyAdapterBinding((ConstraintLayout) rootView, easyHaveLeft, name);
    }
    // When both views are absent, id is easy_have_left, because that check runs first and breaks
    // before name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
