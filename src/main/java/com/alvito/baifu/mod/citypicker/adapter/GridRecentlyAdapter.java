/*
 * Reuses the hot-city grid as it stands, with the same cell layout, binding and listener callback,
 * for recently visited cities.
 */
package com.alvito.baifu.mod.citypicker.adapter;

import android.content.Context;

import com.alvito.baifu.mod.citypicker.bean.CityItemBean;

import java.util.List;

/**
 * 最近访问城市网格：与热门城市网格相同，每格一个城市名，点击即选中该城市。
 */
public class GridRecentlyAdapter extends HotGridListAdapter {

    public GridRecentlyAdapter(Context context, List<CityItemBean> data) {
        super(context, data);
    }
}
