// Stand-in for StateLayout (com.drake.statelayout): a frame whose XML children are the content;
// showEmpty() hides them and shows an empty-state view built in code, showContent() brings them back.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike drake's StateLayout, this one has no loading or error states and builds its empty view in
 * code instead of inflating a configured layout.
 */
public class StateLayout extends FrameLayout {
    private View mEmptyView;
    /** Visibility the content children had before the empty view covered them. */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();
    private boolean mShowingEmpty;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(0xFF999999);
            tv.setText(Locale.getDefault().getLanguage().equals("zh") ? "暂无数据" : "No data");
            mEmptyView = tv;
            addView(mEmptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mEmptyView) {
                child.setVisibility(VISIBLE);
            } else {
                if (!mShowingEmpty) mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        mShowingEmpty = true;
    }

    public void showContent() {
        if (!mShowingEmpty) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mEmptyView) {
                child.setVisibility(GONE);
            } else {
                Integer v = mContentVisibility.get(child);
                child.setVisibility(v != null ? v : VISIBLE);
            }
        }
        mContentVisibility.clear();
        mShowingEmpty = false;
    }
}
