/*
 * Binding for main_base_head_view: a RelativeLayout root with a CircleImageView and a header
 * TextView. inflate builds the tree, optionally adds it to a given parent, and hands it to bind.
 * bind requires both head_img and tv_header_word to be present.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainBaseHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView tvHeaderWord;

  private MainBaseHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImg, @NonNull TextView tvHeaderWord) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvHeaderWord = tvHeaderWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBaseHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBaseHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attachToParent false, the root is sized from the parent's layout params
    // yet left unattached; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_base_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBaseHeadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id left at the missing view's id, so the one shared throw
    // below serves every field.
    missingId: {
      id = R.id.head_img;
      CircleImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tv_header_word;
      TextView tvHeaderWord = rootView.findViewById(id);
      if (tvHeaderWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is any type other than RelativeLayout.
      return new MainBaseHeadViewBinding((RelativeLayout) rootView, headImg, tvHeaderWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
