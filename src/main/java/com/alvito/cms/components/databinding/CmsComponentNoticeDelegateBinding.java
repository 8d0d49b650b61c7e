/*
 * Binds the cms_component_notice_delegate layout, a LinearLayout root with one required TextView.
 * Inflating through either overload ends in bind, which returns the binding when tv_notice_content
 * is found below the root. Otherwise bind throws NullPointerException naming that id.
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.alvito.cms.components.R;

public final class CmsComponentNoticeDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoticeContent;

  private CmsComponentNoticeDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoticeContent) {
    this.rootView = rootView;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentNoticeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cms_component_notice_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentNoticeDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_notice_content;
      // The search covers descendants only. A root that is itself a TextView with this id does not
      // count as found.
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // The cast after the lookup throws ClassCastException if the root is not a LinearLayout.
      return new CmsComponentNoticeDelegateBinding((LinearLayout) rootView, tvNoticeContent);
    }
    // Reached only when tv_notice_content is absent, since that is the sole break in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
