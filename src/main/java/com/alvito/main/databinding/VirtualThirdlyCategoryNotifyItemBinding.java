/*
 * Binds the virtual_thirdly_category_notify_item layout, a LinearLayout root with one TextView, to
 * a typed final field. inflate builds the tree and hands the root to bind. bind looks up
 * tv_thirdly_notify_content and returns the binding, or throws a NullPointerException naming that
 * ID.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.alvito.main.R;

/**
 * Created only through bind, so tvThirdlyNotifyContent is never null on an instance.
 */
public final class VirtualThirdlyCategoryNotifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvThirdlyNotifyContent;

  private VirtualThirdlyCategoryNotifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvThirdlyNotifyContent) {
    this.rootView = rootView;
    this.tvThirdlyNotifyContent = tvThirdlyNotifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualThirdlyCategoryNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualThirdlyCategoryNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToRoot stays false so that inflate
    // returns the LinearLayout root.
    View root = inflater.inflate(R.layout.virtual_thirdly_category_notify_item, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualThirdlyCategoryNotifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; if it returns null, id already holds this ID for the error
      // message.
      id = R.id.tv_thirdly_notify_content;
      TextView tvThirdlyNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdlyNotifyContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VirtualThirdlyCategoryNotifyItemBinding((LinearLayout) rootView, tvThirdlyNotifyContent);
    }
    // Reached only when the lookup failed; getResourceName gives the readable name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
