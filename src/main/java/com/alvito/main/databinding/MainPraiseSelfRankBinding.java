/*
 * Binds the main_praise_self_rank layout, whose root is a RoundLinearLayout holding one required
 * child, self_rank. bind finds that child and hands it to MainPraiseRankAdapterBinding.bind, so
 * the child must itself contain every view that binding requires.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundLinearLayout;

/**
 * 称赞卡荣誉榜，自己排名
 */
public final class MainPraiseSelfRankBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MainPraiseRankAdapterBinding selfRank;

  private MainPraiseSelfRankBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MainPraiseRankAdapterBinding selfRank) {
    this.rootView = rootView;
    this.selfRank = selfRank;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPraiseSelfRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPraiseSelfRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_praise_self_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPraiseSelfRankBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the missing case throws right away.
    int id;
    id = R.id.self_rank;
    View selfRank = ViewBindings.findChildViewById(rootView, id);
    if (selfRank == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested bind casts selfRank to RelativeLayout and looks up its own descendants. If one is
    // missing there, the NullPointerException names that inner view, not self_rank.
    MainPraiseRankAdapterBinding binding_selfRank = MainPraiseRankAdapterBinding.bind(selfRank);
    return new MainPraiseSelfRankBinding((RoundLinearLayout) rootView, binding_selfRank);
  }
}
