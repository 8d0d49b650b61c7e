/*
 * Wraps the kf_textview_flowlayout layout, whose root is itself a single TextView, so bind needs
 * no child lookup. inflate builds the view, and bind casts it and exposes it both as the root and
 * as tvTitle.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfTextviewFlowlayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private KfTextviewFlowlayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KfTextviewFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfTextviewFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kf_textview_flowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfTextviewFlowlayoutBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bind methods, this one rejects a null root up front with the message
    // "rootView". Without the check, the casts would pass on null and produce a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and the root are the same object, so changes made through either field affect one
    // view. A root that is not a TextView throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new KfTextviewFlowlayoutBinding((TextView) rootView, tvTitle);
  }
}
