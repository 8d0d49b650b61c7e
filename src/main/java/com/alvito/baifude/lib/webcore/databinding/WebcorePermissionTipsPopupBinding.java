/*
 * View binding for a popup whose root RelativeLayout is exposed twice, as the root and as
 * rlTaskMessageTips, and contains a title and a content text. inflate creates the view unattached,
 * optionally adds it to the parent, and calls bind. bind looks up content first, then title, and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.alvito.baifude.lib.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.lib.webcore.R;

public final class WebcorePermissionTipsPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTaskMessageTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private WebcorePermissionTipsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTaskMessageTips, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTaskMessageTips = rlTaskMessageTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcorePermissionTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcorePermissionTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not the parent; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.webcore_permission_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcorePermissionTipsPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both child ids exist.
      RelativeLayout rlTaskMessageTips = (RelativeLayout) rootView;

      // Each id assignment comes before its lookup, so a missing tv_content or tv_title leaves its
      // own id for the error message below.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WebcorePermissionTipsPopupBinding((RelativeLayout) rootView, rlTaskMessageTips,
          tvContent, tvTitle);
    }
    // getResourceName turns the saved id into a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
