/*
 * Gives typed access to the cms_component_goods_bar_delegate layout. Its LinearLayout root holds
 * an ImageView, a loading RelativeLayout, a RecyclerView and a show-more RelativeLayout, plus an
 * EasyTextView. inflate produces the tree and passes its root to bind, which resolves the five
 * children by id in order and fails on the first one absent.
 */
package com.alvito.cms.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.github.easyview.EasyTextView;
import com.alvito.cms.components.R;

public final class CmsComponentGoodsBarDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgUrl;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvGoodsBarList;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final EasyTextView easyTvShowMore;

  private CmsComponentGoodsBarDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgUrl,
      @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvGoodsBarList,
      @NonNull RelativeLayout rlShowMore,
      @NonNull EasyTextView easyTvShowMore) {
    this.rootView = rootView;
    this.ivImgUrl = ivImgUrl;
    this.rlLoading = rlLoading;
    this.rvGoodsBarList = rvGoodsBarList;
    this.rlShowMore = rlShowMore;
    this.easyTvShowMore = easyTvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsComponentGoodsBarDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsComponentGoodsBarDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root rather than parent, and the root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.cms_component_goods_bar_delegate, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsComponentGoodsBarDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_img_url, rl_loading, rv_goods_bar_list, rl_show_more, then
    // easy_tv_show_more. id is written before each lookup, so a break leaves id on the first
    // missing view. For example, id ends on rl_show_more when only the last two views are absent.
    missingId: {
      id = R.id.iv_img_url;
      ImageView ivImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUrl == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_goods_bar_list;
      RecyclerView rvGoodsBarList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsBarList == null) {
        break missingId;
      }

      id = R.id.rl_show_more;
      RelativeLayout rlShowMore = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.easy_tv_show_more;
      // Because the lookup's type is generic, a view here that is not an EasyTextView throws
      // ClassCastException rather than breaking out.
      EasyTextView easyTvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (easyTvShowMore == null) {
        break missingId;
      }

      // Reached only after all five views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new CmsComponentGoodsBarDelegateBinding((LinearLayout) rootView, ivImgUrl, rlLoading, rvGoodsBarList, rlShowMore, easyTvShowMore);
    }
    // Views found before the failure are discarded, and the message carries only the failing id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
