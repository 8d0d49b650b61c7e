/*
 * Holds typed references to the views of the main_layout_praise_top_three layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller with an
 * already-inflated root can call bind directly. bind looks up twenty-one child views by ID in a
 * fixed order and stops at the first one that is absent. Only when every lookup succeeds does it
 * call the private constructor, which stores the RelativeLayout root and each child in a final
 * field, so the references never change after binding.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.BaseHeadView;
import com.alvito.main.R;

public final class MainLayoutPraiseTopThreeBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; it is not looked up by ID and is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The head borders and no-person icons are bound as plain View, so bind accepts any widget class
   * under those IDs, and callers must cast to reach anything beyond View methods.
   */
  @NonNull
  public final View headBorder1;

  @NonNull
  public final View headBorder2;

  @NonNull
  public final View headBorder3;

  /**
   * The declared type matters: if the view under iv_first_header is not a BaseHeadView, the
   * assignment inside bind throws ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final BaseHeadView ivFirstHeader;

  @NonNull
  public final BaseHeadView ivSecondHeader;

  @NonNull
  public final BaseHeadView ivThirdHeader;

  @NonNull
  public final LinearLayout linearFirstNum;

  @NonNull
  public final LinearLayout linearSecondNum;

  @NonNull
  public final LinearLayout linearThirdNum;

  @NonNull
  public final View noPersonIcon1;

  @NonNull
  public final View noPersonIcon2;

  @NonNull
  public final View noPersonIcon3;

  /**
   * The containers are declared, looked up and passed in the order one, three, two. Since all
   * three are LinearLayout, swapping two of them in the constructor call would still compile, so
   * keep that call and the assignments in step.
   */
  @NonNull
  public final LinearLayout topOneContainer;

  @NonNull
  public final LinearLayout topThreeContainer;

  @NonNull
  public final LinearLayout topTwoContainer;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstNum;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondNum;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvThirdNum;

  /**
   * Private, so instances come only from bind after every view has been found. With six TextView
   * and several LinearLayout and View parameters, only position ties each argument to its field.
   */
  private MainLayoutPraiseTopThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull View headBorder1, @NonNull View headBorder2, @NonNull View headBorder3,
      @NonNull BaseHeadView ivFirstHeader, @NonNull BaseHeadView ivSecondHeader,
      @NonNull BaseHeadView ivThirdHeader, @NonNull LinearLayout linearFirstNum,
      @NonNull LinearLayout linearSecondNum, @NonNull LinearLayout linearThirdNum,
      @NonNull View noPersonIcon1, @NonNull View noPersonIcon2, @NonNull View noPersonIcon3,
      @NonNull LinearLayout topOneContainer, @NonNull LinearLayout topThreeContainer,
      @NonNull LinearLayout topTwoContainer, @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstNum, @NonNull TextView tvSecondName, @NonNull TextView tvSecondNum,
      @NonNull TextView tvThirdName, @NonNull TextView tvThirdNum) {
    this.rootView = rootView;
    this.headBorder1 = headBorder1;
    this.headBorder2 = headBorder2;
    this.headBorder3 = headBorder3;
    this.ivFirstHeader = ivFirstHeader;
    this.ivSecondHeader = ivSecondHeader;
    this.ivThirdHeader = ivThirdHeader;
    this.linearFirstNum = linearFirstNum;
    this.linearSecondNum = linearSecondNum;
    this.linearThirdNum = linearThirdNum;
    this.noPersonIcon1 = noPersonIcon1;
    this.noPersonIcon2 = noPersonIcon2;
    this.noPersonIcon3 = noPersonIcon3;
    this.topOneContainer = topOneContainer;
    this.topThreeContainer = topThreeContainer;
    this.topTwoContainer = topTwoContainer;
    this.tvFirstName = tvFirstName;
    this.tvFirstNum = tvFirstNum;
    this.tvSecondName = tvSecondName;
    this.tvSecondNum = tvSecondNum;
    this.tvThirdName = tvThirdName;
    this.tvThirdNum = tvThirdNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a container and nothing is attached.
   */
  @NonNull
  public static MainLayoutPraiseTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPraiseTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes LayoutInflater return the layout's own root rather than
    // parent, which bind needs, while a non-null parent still supplies layout params. Attaching is
    // done by hand afterwards, and a true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.main_layout_praise_top_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails, the view has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MainLayoutPraiseTopThreeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the ID that was not
    // found. The labeled block lets every failure share the single error path below.
    int id;
    missingId: {
      id = R.id.head_border1;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing under it carries the ID.
      View headBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder1 == null) {
        break missingId;
      }

      id = R.id.head_border2;
      View headBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder2 == null) {
        break missingId;
      }

      id = R.id.head_border3;
      View headBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (headBorder3 == null) {
        break missingId;
      }

      id = R.id.iv_first_header;
      BaseHeadView ivFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHeader == null) {
        break missingId;
      }

      id = R.id.iv_second_header;
      BaseHeadView ivSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHeader == null) {
        break missingId;
      }

      id = R.id.iv_third_header;
      BaseHeadView ivThirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdHeader == null) {
        break missingId;
      }

      id = R.id.linear_first_num;
      LinearLayout linearFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (linearFirstNum == null) {
        break missingId;
      }

      id = R.id.linear_second_num;
      LinearLayout linearSecondNum = ViewBindings.findChildViewById(rootView, id);
      if (linearSecondNum == null) {
        break missingId;
      }

      id = R.id.linear_third_num;
      LinearLayout linearThirdNum = ViewBindings.findChildViewById(rootView, id);
      if (linearThirdNum == null) {
        break missingId;
      }

      id = R.id.no_person_icon1;
      View noPersonIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (noPersonIcon1 == null) {
        break missingId;
      }

      id = R.id.no_person_icon2;
      View noPersonIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (noPersonIcon2 == null) {
        break missingId;
      }

      id = R.id.no_person_icon3;
      View noPersonIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (noPersonIcon3 == null) {
        break missingId;
      }

      id = R.id.top_one_container;
      LinearLayout topOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (topOneContainer == null) {
        break missingId;
      }

      id = R.id.top_three_container;
      LinearLayout topThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topThreeContainer == null) {
        break missingId;
      }

      id = R.id.top_two_container;
      LinearLayout topTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTwoContainer == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_first_num;
      TextView tvFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNum == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_second_num;
      TextView tvSecondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNum == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tv_third_num;
      TextView tvThirdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNum == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast needs the root to be a
      // RelativeLayout; a root of another type passes every lookup but throws ClassCastException
      // here.
      return new MainLayoutPraiseTopThreeBinding((RelativeLayout) rootView, headBorder1,
          headBorder2, headBorder3, ivFirstHeader, ivSecondHeader, ivThirdHeader, linearFirstNum,
          linearSecondNum, linearThirdNum, noPersonIcon1, noPersonIcon2, noPersonIcon3,
          topOneContainer, topThreeContainer, topTwoContainer, tvFirstName, tvFirstNum,
          tvSecondName, tvSecondNum, tvThirdName, tvThirdNum);
    }
    // Example: if head_border1 and head_border2 exist but head_border3 does not, the third check
    // breaks with id still equal to R.id.head_border3. getResourceName then gives its full
    // package:id/head_border3 name for the message. The views after it are never looked up, so
    // only the first absent ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
