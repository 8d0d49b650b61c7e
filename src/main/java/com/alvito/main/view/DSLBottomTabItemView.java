/*
 * FrameLayout with no behaviour of its own, because every constructor passes straight to the
 * superclass; the four-argument form needs API 21 or later.
 */
package com.alvito.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * DSL 底部导航项的容器视图
 */
public class DSLBottomTabItemView extends FrameLayout {
    public DSLBottomTabItemView(Context context) {
        super(context);
    }

    public DSLBottomTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSLBottomTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DSLBottomTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
