/*
 * Gives typed access to the fragment_multi_tab_web_reuse layout. inflate builds the tree from a
 * LayoutInflater and passes its root to bind. bind looks up the progress bar and the web container
 * beneath the root and builds the binding only when both exist; otherwise it throws with the name
 * of the missing id.
 */
package com.alvito.baifude.mod.multitabmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.mod.multitabmall.R;

public final class FragmentMultiTabWebReuseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mtProgress;

  @NonNull
  public final FrameLayout mtWebContainer;

  private FragmentMultiTabWebReuseBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mtProgress, @NonNull FrameLayout mtWebContainer) {
    this.rootView = rootView;
    this.mtProgress = mtProgress;
    this.mtWebContainer = mtWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabWebReuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabWebReuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching stays under attachToParent's control; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_tab_web_reuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabWebReuseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so after a break id names the view that was not found. The
    // label and the later String share a name but live in separate Java namespaces.
    missingId: {
      id = R.id.mt_progress;
      ProgressBar mtProgress = ViewBindings.findChildViewById(rootView, id);
      if (mtProgress == null) {
        break missingId;
      }

      id = R.id.mt_web_container;
      FrameLayout mtWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtWebContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing child is
      // reported before a root of the wrong type.
      return new FragmentMultiTabWebReuseBinding((FrameLayout) rootView, mtProgress,
          mtWebContainer);
    }
    // Example: if mt_web_container is absent, id still holds R.id.mt_web_container and the message
    // ends with a name of the form <package>:id/mt_web_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
