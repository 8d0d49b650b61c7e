/*
 * Binds the user_no_mobile_verify_activity layout. inflate builds the views, and bind resolves
 * seven required children in a fixed order, among them a RoundTextView, an EditText, an ImageView
 * and a plain View. All seven must exist under a LinearLayout root, or bind throws. A wrong root
 * type gives a ClassCastException from the root cast. A child that cannot be found gives a
 * NullPointerException naming the first such id. The resulting fields are final references into
 * that one view tree.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.kproduce.roundcorners.RoundTextView;

public final class UserNoMobileVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewSplitLine;

  private UserNoMobileVerifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView confirm, @NonNull EditText etInput, @NonNull ImageView ivClearInput,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatTextView tvCenterTitle,
      @NonNull TextView tvTips, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etInput = etInput;
    this.ivClearInput = ivClearInput;
    this.ivLeft = ivLeft;
    this.tvCenterTitle = tvCenterTitle;
    this.tvTips = tvTips;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNoMobileVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNoMobileVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attachment, when asked
    // for, happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_no_mobile_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNoMobileVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. The order only matters for
      // which id is reported when several are absent, since the first gap ends the block.
      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      // The split line is bound as a bare View, so only View methods are available on it without a
      // cast.
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child was found. A root of another type
      // fails with ClassCastException rather than the missing-id message.
      return new UserNoMobileVerifyActivityBinding((LinearLayout) rootView, confirm, etInput,
          ivClearInput, ivLeft, tvCenterTitle, tvTips, viewSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
