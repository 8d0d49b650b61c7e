/*
 * Gives typed access to the birthday wall screen, whose views under a RelativeLayout root include
 * a tab layout, a ViewPager2, a send button inside a CardView and several summary text fields.
 * Both inflate overloads create the view tree and pass it to bind. bind resolves ten ids in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. Since
 * the constructor is private and called only by bind, every field of a built binding is non-null.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundTextView;

public final class MainActivityBirthdayWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView sendContainer;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final XTopToolBar toolbar;

  @NonNull
  public final TextView tvPersonLeft;

  @NonNull
  public final TextView tvPersonRight;

  @NonNull
  public final RoundTextView tvSend;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Typed as a plain View, so any view class under view_gap passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewGap;

  @NonNull
  public final ViewPager2 viewPage2;

  private MainActivityBirthdayWallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView sendContainer, @NonNull DslTabLayout tabLayout,
      @NonNull XTopToolBar toolbar, @NonNull TextView tvPersonLeft, @NonNull TextView tvPersonRight,
      @NonNull RoundTextView tvSend, @NonNull TextView tvSummary, @NonNull TextView tvTotalCount,
      @NonNull View viewGap, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.sendContainer = sendContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvPersonLeft = tvPersonLeft;
    this.tvPersonRight = tvPersonRight;
    this.tvSend = tvSend;
    this.tvSummary = tvSummary;
    this.tvTotalCount = tvTotalCount;
    this.viewGap = viewGap;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBirthdayWallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBirthdayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_activity_birthday_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBirthdayWallBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A null lookup breaks here to the error path. The constructor call at the end of the block
    // runs only when nothing broke.
    missingId: {
      id = R.id.send_container;
      CardView sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Lookups search the root's children and their descendants, not the root itself, and the
      // found view is cast to the declared type by inference.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_person_left;
      TextView tvPersonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLeft == null) {
        break missingId;
      }

      id = R.id.tv_person_right;
      TextView tvPersonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonRight == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RoundTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.view_page2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class throws
      // ClassCastException even when every child was found.
      return new MainActivityBirthdayWallBinding((RelativeLayout) rootView, sendContainer, tabLayout,
          toolbar, tvPersonLeft, tvPersonRight, tvSend, tvSummary, tvTotalCount, viewGap, viewPage2);
    }
    // If, for example, tab_layout and view_page2 are both absent, the break happens at tab_layout,
    // so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
