/*
 * Binds the goods slider item layout, whose root is an EasyLinearLayout alongside two image views
 * and two text views. inflate creates the tree and passes its root to bind. bind looks up the four
 * children one after another and constructs the binding only if all are present; otherwise it
 * throws with the resource name of the first one it could not find. The binding does not change
 * after construction.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.alvito.main.R;

public final class MainMallGoodsSliderItemBinding implements ViewBinding {
  /**
   * Typed as EasyLinearLayout, so getRoot returns that type directly and bind requires the given
   * root to be one.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final EasyImageView easyIvGoodsSliderItemBg;

  @NonNull
  public final EasyImageView easyIvPicUrl;

  @NonNull
  public final EasyTextView easyTvOperationName;

  @NonNull
  public final EasyTextView easyTvOperationSubtitle;

  private MainMallGoodsSliderItemBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyImageView easyIvGoodsSliderItemBg,
      @NonNull EasyImageView easyIvPicUrl,
      @NonNull EasyTextView easyTvOperationName,
      @NonNull EasyTextView easyTvOperationSubtitle) {
    this.rootView = rootView;
    this.easyIvGoodsSliderItemBg = easyIvGoodsSliderItemBg;
    this.easyIvPicUrl = easyIvPicUrl;
    this.easyTvOperationName = easyTvOperationName;
    this.easyTvOperationSubtitle = easyTvOperationSubtitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMallGoodsSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMallGoodsSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_mall_goods_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMallGoodsSliderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so breaking out leaves id pointing at the missing view;
    // for example, if only the subtitle is absent, the three earlier checks pass and the message
    // names easy_tv_operation_subtitle.
    missingId: {
      id = R.id.easy_iv_goods_slider_item_bg;
      EasyImageView easyIvGoodsSliderItemBg = ViewBindings.findChildViewById(rootView, id);
      if (easyIvGoodsSliderItemBg == null) {
        break missingId;
      }

      id = R.id.easy_iv_pic_url;
      EasyImageView easyIvPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (easyIvPicUrl == null) {
        break missingId;
      }

      id = R.id.easy_tv_operation_name;
      EasyTextView easyTvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (easyTvOperationName == null) {
        break missingId;
      }

      id = R.id.easy_tv_operation_subtitle;
      EasyTextView easyTvOperationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (easyTvOperationSubtitle == null) {
        break missingId;
      }

      return new MainMallGoodsSliderItemBinding((EasyLinearLayout) rootView, easyIvGoodsSliderItemBg, easyIvPicUrl, easyTvOperationName, easyTvOperationSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
