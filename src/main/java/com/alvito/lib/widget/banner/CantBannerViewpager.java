package com.alvito.lib.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BaseViewHolder;

/**
 * The banner that users cannot swipe, under the name the home module's layouts use; the pager
 * itself is {@link com.alvito.main.view.CantBannerViewpager}.
 */
public class CantBannerViewpager<T, VH extends BaseViewHolder<T>> extends com.alvito.main.view.CantBannerViewpager<T, VH> {

    public CantBannerViewpager(Context context) {
        super(context);
    }

    public CantBannerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CantBannerViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
