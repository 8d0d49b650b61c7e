/*
 * Gives typed access to the single TextView inside the kf_investigate_list layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * child by id and returns a holder that keeps the root and the text view. bind can also be called
 * alone on a tree inflated elsewhere.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class KfInvestigateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView investigateListTvName;

  private KfInvestigateListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView investigateListTvName) {
    this.rootView = rootView;
    this.investigateListTvName = investigateListTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KfInvestigateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfInvestigateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the XML.
    // Attaching happens separately below, so the view handed to bind is the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.kf_investigate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfInvestigateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, the break leaves id holding R.id.investigate_list_tv_name, so the
    // exception below names that view.
    missingId: {
      id = R.id.investigate_list_tv_name;
      TextView investigateListTvName = rootView.findViewById(id);
      if (investigateListTvName == null) {
        break missingId;
      }

      return new KfInvestigateListBinding((RelativeLayout) rootView, investigateListTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
