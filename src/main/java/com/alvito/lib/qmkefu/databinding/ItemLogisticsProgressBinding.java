/*
 * Binds one row of a logistics progress list to typed fields. These are a LinearLayout root, two
 * RelativeLayout containers, TextViews for the accept station and time, and three plain Views for
 * a timeline's top line, dot and bottom line. inflate creates the row and passes it to bind. bind
 * looks up all seven children by id in order and throws a NullPointerException naming the first
 * missing one, so a returned binding has every field set.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ItemLogisticsProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final View viewBottomline;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTopline;

  private ItemLogisticsProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlTimeline,
      @NonNull TextView tvAcceptStation, @NonNull TextView tvAcceptTime,
      @NonNull View viewBottomline, @NonNull View viewDot, @NonNull View viewTopline) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlTimeline = rlTimeline;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.viewBottomline = viewBottomline;
    this.viewDot = viewDot;
    this.viewTopline = viewTopline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the row root, not the parent, is returned; it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching; a failure at view_dot, for example, breaks out
    // with id equal to R.id.view_dot after the five earlier lookups passed.
    missingId: {
      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      RelativeLayout rlTimeline = rootView.findViewById(id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.tvAcceptStation;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tvAcceptTime;
      TextView tvAcceptTime = rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      // The three timeline pieces are found as plain View, so only their presence is checked, not
      // their type.
      id = R.id.view_bottomline;
      View viewBottomline = rootView.findViewById(id);
      if (viewBottomline == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_topline;
      View viewTopline = rootView.findViewById(id);
      if (viewTopline == null) {
        break missingId;
      }

      // Casting requires the row root to be a LinearLayout.
      return new ItemLogisticsProgressBinding((LinearLayout) rootView, rlCenter, rlTimeline,
          tvAcceptStation, tvAcceptTime, viewBottomline, viewDot, viewTopline);
    }
    // getResourceName converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
