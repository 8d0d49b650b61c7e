/*
 * Applies shared defaults to a smart refresh layout: header and footer heights, rebound timing,
 * auto load-more, over-scroll drag and blue primary colors.
 */
package com.alvito.common.refresh;

import android.content.Context;

import com.alvito.common.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

class DefaltInitRefresh implements DefaultRefreshInitializer {
    @Override
    public void initialize(Context context, RefreshLayout layout) {
        layout.setReboundDuration(1000);
        layout.setHeaderHeight(500);
        layout.setReboundDuration(500);
        layout.setEnableAutoLoadMore(true);
        // false keeps the content enabled while a load is in progress.
        layout.setDisableContentWhenLoading(false);
        layout.setPrimaryColorsId(R.color.base_color_blue, R.color.base_color_blue);
        layout.setFooterHeight(100f);
        layout.setEnableOverScrollDrag(true);
    }
}
