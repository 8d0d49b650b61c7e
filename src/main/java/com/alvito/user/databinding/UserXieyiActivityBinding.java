/*
 * Binds the user_xieyi_activity layout, with a ConstraintLayout root, to two text views and a
 * plain view named diver. inflate builds the tree and passes it to bind, which checks the three
 * ids in order and either returns the binding or throws, naming the first missing id.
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

public final class UserXieyiActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so the layout's root must be a ConstraintLayout for the cast in bind
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeXieyi;

  /**
   * Typed as plain View, so any view class in the layout under the diver id satisfies the lookup.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final TextView xieyiContent;

  private UserXieyiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeXieyi, @NonNull View diver, @NonNull TextView xieyiContent) {
    this.rootView = rootView;
    this.agreeXieyi = agreeXieyi;
    this.diver = diver;
    this.xieyiContent = xieyiContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserXieyiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserXieyiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens after inflation through addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.user_xieyi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserXieyiActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still on that view; for example, if agree_xieyi is
    // found but diver is missing, the message names diver.
    missingId: {
      id = R.id.agree_xieyi;
      TextView agreeXieyi = ViewBindings.findChildViewById(rootView, id);
      if (agreeXieyi == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.xieyi_content;
      TextView xieyiContent = ViewBindings.findChildViewById(rootView, id);
      if (xieyiContent == null) {
        break missingId;
      }

      return new UserXieyiActivityBinding((ConstraintLayout) rootView, agreeXieyi, diver,
          xieyiContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
