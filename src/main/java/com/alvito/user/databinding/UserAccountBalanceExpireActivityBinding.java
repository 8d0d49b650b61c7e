package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

/**
 * Binds the user_account_balance_expire_activity layout: a LinearLayout root that also serves as
 * the container field, plus a RecyclerView and a TextView found by id. Both inflate overloads end
 * in bind. Because the container is the root itself, only the two child lookups can fail.
 */
public final class UserAccountBalanceExpireActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and container are interchangeable. A change made
   * through one shows in the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWillExpire;

  private UserAccountBalanceExpireActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rv, @NonNull TextView tvWillExpire) {
    this.rootView = rootView;
    this.container = container;
    this.rv = rv;
    this.tvWillExpire = tvWillExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceExpireActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceExpireActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below when
    // requested, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.user_account_balance_expire_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceExpireActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taking the container straight from rootView cannot yield null, so there is no break for
      // it. It comes before id is first assigned, which is fine because every break follows an
      // assignment.
      LinearLayout container = (LinearLayout) rootView;

      // Example: if rv is present but tv_will_expire is not, id is R.id.tv_will_expire at the
      // break and the message names that id.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_will_expire;
      TextView tvWillExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvWillExpire == null) {
        break missingId;
      }

      // A non-LinearLayout root fails with ClassCastException here and at the container cast
      // above.
      return new UserAccountBalanceExpireActivityBinding((LinearLayout) rootView, container, rv,
          tvWillExpire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
