/*
 * Binds the two required views of the kf_chatlist_header layout. inflate creates the root and
 * passes it to bind, which checks imgCycle and then layout_Text. The root must be a LinearLayout.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfChatlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCycle;

  @NonNull
  public final LinearLayout layoutText;

  private KfChatlistHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCycle,
      @NonNull LinearLayout layoutText) {
    this.rootView = rootView;
    this.imgCycle = imgCycle;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfChatlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfChatlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the header root itself. When
    // attachToParent is set, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.kf_chatlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfChatlistHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If imgCycle is missing, the lookup of layout_Text is skipped and id still holds
      // R.id.imgCycle, so the error names imgCycle.
      id = R.id.imgCycle;
      ImageView imgCycle = rootView.findViewById(id);
      if (imgCycle == null) {
        break missingId;
      }

      id = R.id.layout_Text;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root has any other
      // type.
      return new KfChatlistHeaderBinding((LinearLayout) rootView, imgCycle, layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
