/*
 * View binding for the title bar layout. Both inflate methods inflate common_include_title and
 * hand the root to bind, which looks up the four required children by id and keeps them with the
 * Toolbar root. If any child is missing, bind throws a NullPointerException naming that id's
 * resource, so a layout that drops one fails when it is bound rather than when the view is first
 * used.
 */
package com.alvito.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.common.R;

/**
 * Holds the views of common_include_title, the title bar included by common_layout_title_view. The
 * root must be a Toolbar.
 */
public final class CommonIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout rightBt;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView titleFinish;

  @NonNull
  public final TextView titleTv;

  private CommonIncludeTitleBinding(@NonNull Toolbar rootView, @NonNull FrameLayout rightBt,
      @NonNull ImageView titleBack, @NonNull ImageView titleFinish, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rightBt = rightBt;
    this.titleBack = titleBack;
    this.titleFinish = titleFinish;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root. When attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.right_bt;
      FrameLayout rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_finish;
      ImageView titleFinish = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException for any
      // other root type.
      return new CommonIncludeTitleBinding((Toolbar) rootView, rightBt, titleBack, titleFinish,
          titleTv);
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
