/*
 * Draws a vertical strip of index labels and maps a touch's height on the strip to one label. The
 * constructor builds the label list once: CityLanguage's start words first, then A to Z.
 * Measuring, drawing and touch handling all divide the strip's height by the size of that list. A
 * press or slide highlights the label under the finger and notifies the listener when the label
 * changes, and lifting the finger clears the highlight.
 */
package com.alvito.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alvito.baifu.mod.citypicker.utils.CityLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表的索引栏：自上而下列出定位、最近访问、热门的首字和 A-Z，按下或滑过一项时回调该项及其位置。
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    /**
     * The order fixes the positions passed to the listener. Start words come first, so A sits at
     * getStartWordCount(). getIndexItems hands out this same list.
     */
    private final List<String> mIndexItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final int mDefaultWidth;
    private int mNavigationBarHeight;
    /**
     * -1 means no label is pressed. onDraw paints only this index in the accent color.
     */
    private int mCurrentIndex = -1;
    private OnIndexTouchedChangedListener mListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < CityLanguage.getStartWordCount(); i++) {
            mIndexItems.add(CityLanguage.getStartWord(i));
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            mIndexItems.add(String.valueOf(c));
        }
        mItemHeight = dp(16);
        mDefaultWidth = dp(24);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The result is truncated to whole pixels. At density 1.33, 16dp is 21.28 and becomes 21 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * 底部导航栏高度：索引项排在它上方。
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        // The measured height includes the bar height, so a new value needs a fresh measure pass.
        requestLayout();
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
    }

    public List<String> getIndexItems() {
        return mIndexItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(mDefaultWidth, widthMeasureSpec);
        // Asks for one 16dp row per label plus the bar. With 3 start words that is 29 rows, or
        // 464dp before the bar. resolveSize lets an exact or smaller parent spec win.
        int height = resolveSize(mItemHeight * mIndexItems.size() + mNavigationBarHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float itemHeight() {
        // Rows stretch to fill the real height, so 580 px usable over 29 labels gives 20 px each.
        // Before layout the height is 0, and the 16dp default is used instead.
        float usable = getHeight() - getPaddingTop() - getPaddingBottom() - mNavigationBarHeight;
        return usable > 0 ? usable / mIndexItems.size() : mItemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        // Centers the text in the rightmost default-width column, so any extra width appears on
        // the left.
        float x = getWidth() - mDefaultWidth / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexItems.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? Color.parseColor("#2C7DFF") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + h * i + h / 2f;
            // ascent is negative, so subtracting (ascent + descent) / 2 puts the middle of the
            // glyphs on centerY.
            canvas.drawText(mIndexItems.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With padding 10 and 20 px rows, y = 55 gives 45 / 20 = 2.25, which truncates to
                // 2. Touches above or below the list are clamped to the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                if (index < 0) index = 0;
                if (index >= mIndexItems.size()) index = mIndexItems.size() - 1;
                // The listener fires only on a change, so sliding within one row sends a single
                // callback.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onIndexChanged(mIndexItems.get(index), index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so that pressing the same label again counts as a change. The listener
                // is not told about the release.
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
