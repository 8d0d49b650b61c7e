/*
 * Holds typed references to the four required children of the main_card_comment_recieve_adapter
 * layout under a RelativeLayout root. inflate creates the tree and delegates to bind, which finds
 * each child by ID in turn. It either returns a new binding over that tree or throws naming the
 * first ID it could not find.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainCardCommentRecieveAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseHeadView headerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, so a constructed binding has every field non-null and fixed for
   * its lifetime.
   */
  private MainCardCommentRecieveAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseHeadView headerView, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardCommentRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardCommentRecieveAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater itself; the parent only supplies layout params. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.main_card_comment_recieve_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardCommentRecieveAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header_view;
      // findChildViewById returns its result through a generic type, so a child with this ID that
      // is not a BaseHeadView fails here with ClassCastException, not with the missing-view
      // message.
      BaseHeadView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The cast to RelativeLayout runs only after every lookup succeeds.
      return new MainCardCommentRecieveAdapterBinding((RelativeLayout) rootView, headerView,
          tvContent, tvName, tvTime);
    }
    // With tv_name and tv_time both absent, header_view and tv_content are found first, and the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
