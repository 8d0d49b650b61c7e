/*
 * Binds the chat tag label item, a FrameLayout root holding one TextView, to typed fields. bind
 * looks the TextView up by id and throws a NullPointerException naming it if it is absent.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ItemChatTagLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFlowItem;

  private ItemChatTagLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFlowItem) {
    this.rootView = rootView;
    this.tvFlowItem = tvFlowItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTagLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTagLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself; the manual addView runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_tag_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTagLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early only when the lookup fails, so the code after it always
    // reports tv_flowItem.
    missingId: {
      id = R.id.tv_flowItem;
      TextView tvFlowItem = rootView.findViewById(id);
      if (tvFlowItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemChatTagLabelBinding((FrameLayout) rootView, tvFlowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
