/*
 * BannerViewPager whose constructors each turn off user input right after the superclass setup, so
 * touch swipes do not change the page.
 */
package com.alvito.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

public class CantBannerViewpager<T, VH extends BaseViewHolder<T>> extends BannerViewPager<T, VH> {


    public CantBannerViewpager(Context context) {
        super(context);
        setUserInputEnabled(false);
    }

    public CantBannerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUserInputEnabled(false);
    }

    public CantBannerViewpager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUserInputEnabled(false);
    }

}
