/*
 * Binds one row of the user_account_balance_adapter layout: a ConstraintLayout root holding an
 * ImageView and three TextViews. Both inflate overloads inflate the layout and pass it to bind.
 * bind resolves the four children by id and throws on the first one missing. All fields are set
 * once in the private constructor and never change.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;

public final class UserAccountBalanceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Despite its prefix, this field is an ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private UserAccountBalanceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull ImageView tvIcon, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below when
    // requested, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.user_account_balance_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBalanceAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is tv_amount, tv_icon, tv_name, tv_time. Example: if only tv_time is absent, the three
    // views already found are discarded, id is R.id.tv_time at the break, and the message names
    // tv_time.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The row layout's root must be a ConstraintLayout; any other type throws ClassCastException
      // here.
      return new UserAccountBalanceAdapterBinding((ConstraintLayout) rootView, tvAmount, tvIcon,
          tvName, tvTime);
    }
    // The numeric id becomes a readable resource name for the message. An id unknown to rootView's
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
