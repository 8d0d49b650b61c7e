/*
 * Binds the common-question list item to typed fields: the RelativeLayout root, exposed a second
 * time as rlOneQuestion, and the question TextView. bind looks up only the TextView and throws
 * naming it if it is absent.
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

public final class ItemCommonQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOneQuestion;

  @NonNull
  public final TextView tvCommonQuetion;

  private ItemCommonQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOneQuestion, @NonNull TextView tvCommonQuetion) {
    this.rootView = rootView;
    this.rlOneQuestion = rlOneQuestion;
    this.tvCommonQuetion = tvCommonQuetion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlOneQuestion is the root view itself, not a child, so it needs no lookup or null check
      // and is the same object as getRoot().
      RelativeLayout rlOneQuestion = (RelativeLayout) rootView;

      // id is assigned only here, so the sole break out of the block reports tv_commonQuetion.
      id = R.id.tv_commonQuetion;
      TextView tvCommonQuetion = rootView.findViewById(id);
      if (tvCommonQuetion == null) {
        break missingId;
      }

      // The cast means the item root must be a RelativeLayout.
      return new ItemCommonQuestionsBinding((RelativeLayout) rootView, rlOneQuestion,
          tvCommonQuetion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
