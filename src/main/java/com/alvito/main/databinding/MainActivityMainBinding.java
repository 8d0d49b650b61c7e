/*
 * Gives typed access to the main screen: a ConstraintLayout root holding a bottom navigation view,
 * a button and a custom pager for the content. The inflate overloads build the tree and pass it to
 * bind, which requires all three children by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.alvito.main.viewholder.CustomNoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageNavigationView bottomView;

  @NonNull
  public final Button button;

  /**
   * The lookup result is cast to this custom pager class, so the view under cv_content_view must
   * be of this class or a subclass.
   */
  @NonNull
  public final CustomNoTouchViewPager cvContentView;

  private MainActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageNavigationView bottomView, @NonNull Button button,
      @NonNull CustomNoTouchViewPager cvContentView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.button = button;
    this.cvContentView = cvContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true adds the root by hand and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so a missing button, for instance, leaves R.id.button here
    // for the message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      PageNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cv_content_view;
      CustomNoTouchViewPager cvContentView = ViewBindings.findChildViewById(rootView, id);
      if (cvContentView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainActivityMainBinding((ConstraintLayout) rootView, bottomView, button,
          cvContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
