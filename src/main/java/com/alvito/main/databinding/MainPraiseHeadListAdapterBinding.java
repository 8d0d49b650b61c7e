/*
 * Gives typed access to the views of the main_praise_head_list_adapter layout, whose root is a
 * ConstraintLayout. The inflate overloads create that tree and hand its root to bind. bind looks
 * up eight required descendants in order and throws a NullPointerException naming the first
 * missing one. Otherwise the private constructor keeps the references for the life of the binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainPraiseHeadListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, like noPersonIcon and rankImg, so only View methods are available on
   * it without a cast. bind accepts any widget class under these ids.
   */
  @NonNull
  public final View border;

  @NonNull
  public final BaseHeadView headImg;

  /**
   * A nested ConstraintLayout found among the descendants, a separate object from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final View noPersonIcon;

  @NonNull
  public final View rankImg;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView seeMore;

  private MainPraiseHeadListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull BaseHeadView headImg,
      @NonNull ConstraintLayout headLayout, @NonNull TextView name, @NonNull View noPersonIcon,
      @NonNull View rankImg, @NonNull TextView rankNum, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.border = border;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.name = name;
    this.noPersonIcon = noPersonIcon;
    this.rankImg = rankImg;
    this.rankNum = rankNum;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPraiseHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPraiseHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type for the root. Attaching, if asked, is done by
    // the addView below so that bind still receives the new root.
    View root = inflater.inflate(R.layout.main_praise_head_list_adapter, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPraiseHeadListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run border, head_img, head_layout, name, no_person_icon, rank_img, rank_num,
    // see_more, and the first null breaks out of here. Example: if only name and see_more are
    // absent, id holds R.id.name at the break and see_more is never checked.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.head_img;
      BaseHeadView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_person_icon;
      View noPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPersonIcon == null) {
        break missingId;
      }

      id = R.id.rank_img;
      View rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's root element is that class; any
      // other type throws ClassCastException.
      return new MainPraiseHeadListAdapterBinding((ConstraintLayout) rootView, border, headImg,
          headLayout, name, noPersonIcon, rankImg, rankNum, seeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
