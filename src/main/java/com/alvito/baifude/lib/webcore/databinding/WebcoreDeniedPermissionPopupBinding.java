/*
 * View binding for a popup whose root is an EasyLinearLayout that holds a title, a content text, a
 * cancel button and a go button. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and passes the root to bind. bind looks up each child by id and builds
 * the binding, or stops at the first missing view. Every field is final and set once in the
 * private constructor.
 */
package com.alvito.baifude.lib.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.R;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class WebcoreDeniedPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EasyTextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private WebcoreDeniedPermissionPopupBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyTextView tvCancel, @NonNull TextView tvContent, @NonNull EasyTextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcoreDeniedPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from XML get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcoreDeniedPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of the parent. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.webcore_denied_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcoreDeniedPermissionPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the last lookup, so a break out of this block leaves the missing
    // view's id for the error message. For example, a layout without tv_go exits here with id =
    // R.id.tv_go, and the exception names that resource.
    missingId: {
      id = R.id.tv_cancel;
      EasyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      EasyTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an EasyLinearLayout.
      return new WebcoreDeniedPermissionPopupBinding((EasyLinearLayout) rootView, tvCancel,
          tvContent, tvGo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
