/*
 * Detects the soft keyboard opening or closing by checking the window's visible height on each
 * global layout pass of the given root view, and passes the size change to one optional callback.
 * The constructor registers the observer, and the callback can be set at any time afterwards.
 * Changes that happen before a callback is set still move the baseline but are not reported.
 */
package com.alvito.common.callback;

import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘监听
 */
public class SoftKeyBoardListener {
    // 当前窗口的根视图大小
    int rootViewVisibleHeight;

    /**
     * May stay null; a detected change then still updates the baseline, but nothing is notified.
     */
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    //设置监听
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public SoftKeyBoardListener(View rootView) {
        // Runs on every layout pass. The first pass only records the visible height as the
        // baseline and reports nothing.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //可见区域大小
            Rect rect = new Rect();
            //测量可见区域大小
            rootView.getWindowVisibleDisplayFrame(rect);
            // Example: baseline 1800 and visible 1000 gives a drop of 800, which is over 200, so
            // keyBoardShow(800) is called and the baseline becomes 1000. A drop of 150 reports
            // nothing and keeps the baseline.
            int visibleHeight = rect.height();

            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度变小，超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // The baseline moves only when a change is reported, so several small shifts add
                // up against the old height until together they pass 200.
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //根视图显示高度变大，超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * 软键盘显示
         *
         * @param height 软键盘高度
         */
        void keyBoardShow(int height);

        /**
         * 软键盘隐藏
         *
         * @param height 软键盘高度
         */
        void keyBoardHide(int height);
    }
}
