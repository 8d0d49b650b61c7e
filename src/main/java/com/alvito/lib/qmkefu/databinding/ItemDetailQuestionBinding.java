/*
 * Binds the detail-question list item to typed fields: an ImageView, the question TextView, and
 * the RelativeLayout root, also exposed as rlItem. inflate creates the tree and passes it to bind,
 * which finds the two children by id and throws naming the first one missing.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.lib.qmkefu.R;

public final class ItemDetailQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCpmmonProblemChild;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDetailQuestion;

  private ItemDetailQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCpmmonProblemChild, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDetailQuestion) {
    this.rootView = rootView;
    this.ivCpmmonProblemChild = ivCpmmonProblemChild;
    this.rlItem = rlItem;
    this.tvDetailQuestion = tvDetailQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_question, parent, false);
    // Adding the view by hand after an unattached inflate lets the method return the item root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first, so if both children are missing only
      // iv_cpmmon_problem_child is reported.
      id = R.id.iv_cpmmon_problem_child;
      ImageView ivCpmmonProblemChild = rootView.findViewById(id);
      if (ivCpmmonProblemChild == null) {
        break missingId;
      }

      // rlItem is the root itself cast, so it needs no lookup and always matches getRoot().
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_detailQuestion;
      TextView tvDetailQuestion = rootView.findViewById(id);
      if (tvDetailQuestion == null) {
        break missingId;
      }

      return new ItemDetailQuestionBinding((RelativeLayout) rootView, ivCpmmonProblemChild, rlItem,
          tvDetailQuestion);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
