/*
 * Binds the main_home_list_praise_provider layout, a ConstraintLayout root with seven required
 * children: arrow2, birthday_icon, head_title, the included home_head, more_linear, recycler_view
 * and send_gift_bt. Its shape matches the birthday provider binding without birthday_num. bind
 * looks the children up in that order, wraps home_head in a nested
 * MainIncludeHomeModelHeadBinding, and either returns a populated object or throws naming the
 * first absent id.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

public final class MainHomeListPraiseProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields: only View methods are available without a cast.
   */
  @NonNull
  public final View arrow2;

  @NonNull
  public final View birthdayIcon;

  @NonNull
  public final ConstraintLayout headTitle;

  /**
   * A nested binding built from the home_head view, giving access to the included layout's own
   * views.
   */
  @NonNull
  public final MainIncludeHomeModelHeadBinding homeHead;

  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendGiftBt;

  /**
   * Arguments arrive in the same order that bind resolves them, so adding a view to the layout
   * means keeping its field, parameter and lookup step in step.
   */
  private MainHomeListPraiseProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow2, @NonNull View birthdayIcon, @NonNull ConstraintLayout headTitle,
      @NonNull MainIncludeHomeModelHeadBinding homeHead, @NonNull LinearLayout moreLinear,
      @NonNull RecyclerView recyclerView, @NonNull TextView sendGiftBt) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.birthdayIcon = birthdayIcon;
    this.headTitle = headTitle;
    this.homeHead = homeHead;
    this.moreLinear = moreLinear;
    this.recyclerView = recyclerView;
    this.sendGiftBt = sendGiftBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListPraiseProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListPraiseProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout's own root rather than parent; the addView
    // below then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_home_list_praise_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListPraiseProviderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow2;
      View arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.birthday_icon;
      View birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.head_title;
      ConstraintLayout headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.home_head;
      View homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces from this call before more_linear is ever looked
      // up.
      MainIncludeHomeModelHeadBinding binding_homeHead = MainIncludeHomeModelHeadBinding.bind(homeHead);

      id = R.id.more_linear;
      LinearLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_gift_bt;
      TextView sendGiftBt = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new MainHomeListPraiseProviderBinding((ConstraintLayout) rootView, arrow2, birthdayIcon,
          headTitle, binding_homeHead, moreLinear, recyclerView, sendGiftBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
