/*
 * Binds the main_force_update layout to six typed view fields under a ConstraintLayout root, so
 * callers can reach its views without repeated lookups. The inflate overloads create the tree and
 * pass its root to bind. bind resolves the children in a fixed order and builds the binding only
 * when all six are present. Some fields use specific widget classes, such as CardView and
 * RoundTextView. Because the lookup is generic, a view with the right ID but another class fails
 * with a cast error.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainForceUpdateBinding implements ViewBinding {
  /**
   * Stored separately from the child views and returned by getRoot. It comes from a cast in bind,
   * so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView forceUpdateBt;

  @NonNull
  public final RelativeLayout rlUpdateTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final View viewHeadBg;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private MainForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView forceUpdateBt, @NonNull RelativeLayout rlUpdateTitle,
      @NonNull TextView tvContent, @NonNull RoundTextView tvUpdate,
      @NonNull TextView tvUpdateTitle, @NonNull View viewHeadBg) {
    this.rootView = rootView;
    this.forceUpdateBt = forceUpdateBt;
    this.rlUpdateTitle = rlUpdateTitle;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTitle = tvUpdateTitle;
    this.viewHeadBg = viewHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root, not the parent. Attaching,
    // when requested, happens on the next line.
    View root = inflater.inflate(R.layout.main_force_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainForceUpdateBinding bind(@NonNull View rootView) {
    // Set before each lookup. If a lookup returns null, the break leaves this holding the ID to
    // report.
    int id;
    missingId: {
      id = R.id.force_update_bt;
      CardView forceUpdateBt = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateBt == null) {
        break missingId;
      }

      id = R.id.rl_update_title;
      RelativeLayout rlUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      // Assigned directly as RoundTextView. The found view must be that class, or the assignment
      // throws ClassCastException.
      RoundTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.view_head_bg;
      View viewHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadBg == null) {
        break missingId;
      }

      // Reached only after all six lookups return views.
      return new MainForceUpdateBinding((ConstraintLayout) rootView, forceUpdateBt, rlUpdateTitle,
          tvContent, tvUpdate, tvUpdateTitle, viewHeadBg);
    }
    // Example: if force_update_bt is present but rl_update_title is not, the second lookup breaks
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
