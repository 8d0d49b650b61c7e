/*
 * Binds the main_mine_participate_provider layout: a ConstraintLayout root that contains one
 * required RecyclerView. inflate creates the tree and defers to bind. bind searches only for the
 * list; the group field is the root itself, so this binding can fail on just one id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainMineParticipateProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under the group's name.
   */
  @NonNull
  public final ConstraintLayout participateGroup;

  @NonNull
  public final RecyclerView participateList;

  private MainMineParticipateProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout participateGroup, @NonNull RecyclerView participateList) {
    this.rootView = rootView;
    this.participateGroup = participateGroup;
    this.participateList = participateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineParticipateProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineParticipateProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout's own root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.main_mine_participate_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineParticipateProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root carries the group role, so it is taken by cast and not searched for. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout participateGroup = (ConstraintLayout) rootView;

      // Since this is the only lookup, participate_list is the only id the exception message can
      // ever name.
      id = R.id.participate_list;
      RecyclerView participateList = ViewBindings.findChildViewById(rootView, id);
      if (participateList == null) {
        break missingId;
      }

      return new MainMineParticipateProviderBinding((ConstraintLayout) rootView, participateGroup,
          participateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
