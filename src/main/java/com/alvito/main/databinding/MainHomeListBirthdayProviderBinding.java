/*
 * Binds the main_home_list_birthday_provider layout, a ConstraintLayout root whose eight named
 * children become public final fields. Among them are a head title ConstraintLayout, an included
 * head wrapped as a nested MainIncludeHomeModelHeadBinding, a LinearLayout, a RecyclerView and a
 * TextView. bind walks the ids in a fixed order (arrow2, birthday_icon, birthday_num, head_title,
 * home_head, more_linear, recycler_view, send_gift_bt) and gives up at the first missing one,
 * reporting it by resource name. Only a fully populated binding is ever returned.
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

public final class MainHomeListBirthdayProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrow2 and birthdayIcon are plain View fields, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View arrow2;

  @NonNull
  public final View birthdayIcon;

  @NonNull
  public final TextView birthdayNum;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout headTitle;

  @NonNull
  public final MainIncludeHomeModelHeadBinding homeHead;

  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendGiftBt;

  /**
   * The parameters follow the order in which bind finds the views, with the nested head binding in
   * place of its raw View.
   */
  private MainHomeListBirthdayProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow2, @NonNull View birthdayIcon, @NonNull TextView birthdayNum,
      @NonNull ConstraintLayout headTitle, @NonNull MainIncludeHomeModelHeadBinding homeHead,
      @NonNull LinearLayout moreLinear, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendGiftBt) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.birthdayIcon = birthdayIcon;
    this.birthdayNum = birthdayNum;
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
  public static MainHomeListBirthdayProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListBirthdayProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be created for that container type; attaching
    // is done separately below so the method still returns the bound root.
    View root = inflater.inflate(R.layout.main_home_list_birthday_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListBirthdayProviderBinding bind(@NonNull View rootView) {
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

      id = R.id.birthday_num;
      TextView birthdayNum = ViewBindings.findChildViewById(rootView, id);
      if (birthdayNum == null) {
        break missingId;
      }

      id = R.id.head_title;
      ConstraintLayout headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // Only the presence of home_head is checked here; the nested bind call then applies its own
      // requirements to the included views.
      id = R.id.home_head;
      View homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }
      MainIncludeHomeModelHeadBinding binding_homeHead = MainIncludeHomeModelHeadBinding.bind(homeHead);

      id = R.id.more_linear;
      LinearLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      // If the layout lacks recycler_view, id is left at R.id.recycler_view and the message names
      // that resource, even though arrow2 through more_linear were all found.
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

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new MainHomeListBirthdayProviderBinding((ConstraintLayout) rootView, arrow2,
          birthdayIcon, birthdayNum, headTitle, binding_homeHead, moreLinear, recyclerView,
          sendGiftBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
