package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.text.MarqueeFocusTextView;
import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

/**
 * A view binding for the (main) layout resource {@link R.layout#main_mall_item_notice}.
 */
public final class MainMallItemNoticeBinding implements ViewBinding {
  /**
   * The root view of this binding, which is the same view that the binding's inflate methods
   * inflate.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * A reference to a child view with an ID of {@link R.id#announcement}.
   */
  @NonNull
  public final TextView announcement;

  /**
   * A reference to a child view with an ID of {@link R.id#content}.
   */
  @NonNull
  public final MarqueeFocusTextView content;

  /**
   * A reference to a child view with an ID of {@link R.id#diver}.
   */
  @NonNull
  public final View diver;

  /**
   * A reference to a child view with an ID of {@link R.id#iv_arrow}.
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * Every child reference is required. bind calls this constructor only after each lookup has
   * returned a non-null view.
   */
  private MainMallItemNoticeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView announcement, @NonNull MarqueeFocusTextView content, @NonNull View diver,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.content = content;
    this.diver = diver;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class from the given {@code LayoutInflater}. This method is equivalent to calling
   * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater, null, false)}.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build params from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class from the given {@code LayoutInflater}. This method either inflates the layout into
   * a new instance of the corresponding view class, or, if {@code attachToParent} is {@code true},
   * {@code parent} must be non-null, and this inflated layout will be added as a child to {@code parent}.
   *
   * @param inflater The {@code LayoutInflater} used to inflate the layout.
   * @param parent The root or a parent of the root of the view hierarchy that this inflated
   *     layout will potentially be added to, if {@code attachToParent} is {@code true}.
   * @param attachToParent Whether to add the inflated layout as a child of {@code parent}.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent
    // instead of the inflated root, and bind would search the wrong view. Passing parent still
    // gives the root layout params of the parent's type.
    final View view = inflater.inflate(R.layout.main_mall_item_notice, parent, false);
    // parent is not checked. attachToParent true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind the required views within the given layout {@code rootView}.
   *
   * @param view The view to be used for resolving child views during the binding.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static MainMallItemNoticeBinding bind(@NonNull View view) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was missing. Lookups run in this order, and only the first absent view is named.
    missingId: {
      id = R.id.announcement;
      TextView announcement = ViewBindings.findChildViewById(view, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.content;
      MarqueeFocusTextView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(view, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(view, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-ID error, if the given view is not a
      // RoundLinearLayout.
      return new MainMallItemNoticeBinding((RoundLinearLayout) view, announcement, content, diver,
          ivArrow);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
