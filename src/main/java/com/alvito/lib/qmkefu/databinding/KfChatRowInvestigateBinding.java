/*
 * Binds the kf_chat_row_investigate layout. inflate builds the view tree, and bind fetches four
 * child views by id and passes them with the root to the private constructor. No instance is
 * created unless all four are found, so every public field is non-null for the life of the
 * binding. The first id that is missing aborts binding with a NullPointerException that carries
 * its resource name.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

/**
 * One instance per inflated root, with final public fields so callers reach each view directly
 * instead of searching the tree again.
 */
public final class KfChatRowInvestigateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatInvestigateLl;

  @NonNull
  public final TextView chattingTimeTv;

  @NonNull
  public final TextView tv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vi;

  private KfChatRowInvestigateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatInvestigateLl, @NonNull TextView chattingTimeTv,
      @NonNull TextView tv, @NonNull View vi) {
    this.rootView = rootView;
    this.chatInvestigateLl = chatInvestigateLl;
    this.chattingTimeTv = chattingTimeTv;
    this.tv = tv;
    this.vi = vi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatRowInvestigateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent. Layout params from a parent are not applied, and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatRowInvestigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the row root that bind needs.
    // The parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.kf_chat_row_investigate, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a binding returned for an attached row already sits in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatRowInvestigateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Four lookups run in a fixed order, and the first one that fails decides which id is
    // reported.
    missingId: {
      id = R.id.chat_investigate_ll;
      LinearLayout chatInvestigateLl = rootView.findViewById(id);
      if (chatInvestigateLl == null) {
        break missingId;
      }

      id = R.id.chatting_time_tv;
      TextView chattingTimeTv = rootView.findViewById(id);
      if (chattingTimeTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vi;
      View vi = rootView.findViewById(id);
      if (vi == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new KfChatRowInvestigateBinding((RelativeLayout) rootView, chatInvestigateLl,
          chattingTimeTv, tv, vi);
    }
    // Example: if every view except vi is present, three checks pass, id ends as vi's id, and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
