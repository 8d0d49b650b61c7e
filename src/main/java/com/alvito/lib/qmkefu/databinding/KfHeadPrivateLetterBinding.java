/*
 * Binds the kf_head_private_letter layout, a LinearLayout root holding an ImageView under imgCycle
 * and a LinearLayout under layout_Text. inflate creates the layout and passes the root to bind.
 * bind checks both IDs, in that order, before building the binding.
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

public final class KfHeadPrivateLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCycle;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * Private; reached only from bind, after both views are found.
   */
  private KfHeadPrivateLetterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCycle,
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
  public static KfHeadPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfHeadPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header root is returned for binding; when attachToParent is set
    // it is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.kf_head_private_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfHeadPrivateLetterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // imgCycle is looked up first, so if both views are missing the error names imgCycle and
      // layout_Text is not tried.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KfHeadPrivateLetterBinding((LinearLayout) rootView, imgCycle, layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
