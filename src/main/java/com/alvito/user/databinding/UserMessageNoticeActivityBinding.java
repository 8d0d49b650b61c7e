/*
 * Binds the user_message_notice_activity layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate produces the root, detached or added to a parent, and delegates to bind,
 * which resolves the RecyclerView by ID and returns the root and list together.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserMessageNoticeActivityBinding implements ViewBinding {
  /**
   * The root itself is the refresh container, so getRoot returns the SmartRefreshLayout type
   * rather than a plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private UserMessageNoticeActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_message_notice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageNoticeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the rv view may sit at any
      // depth under the refresh layout.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SmartRefreshLayout, else ClassCastException.
      return new UserMessageNoticeActivityBinding((SmartRefreshLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
