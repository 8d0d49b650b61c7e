// Stand-in for WheelView (com.contrarywind.view): a vertical wheel drawn on a Canvas that scrolls
// and flings with touch, snaps to an item and reports the item it settled on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    /**
     * This stub always shows seven rows, while the library's WheelView lets setItemsVisibleCount
     * change how many rows show.
     */
    private static final int ITEMS_VISIBLE = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private boolean mCenterLabel = true;
    private String mLabel;
    private float mLineSpacingMultiplier = 1.6f;
    /**
     * The centre and outer text colours are fixed here, unlike the library's WheelView, which sets
     * them through setTextColorCenter and setTextColorOut.
     */
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;

    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll position in px; item i is centred when it equals i * itemHeight. */
    private float mScrollPos;
    private int mSelectedItem;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private boolean mSettling;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintOut.setTextAlign(Paint.Align.CENTER);
        mPaintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16f);
        setClickable(true);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        setSelected(clampIndex(mSelectedItem));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setSelected(clampIndex(getCurrentItem()));
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size <= 0) return;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintCenter.setTextSize(px);
        mPaintOut.setTextSize(px);
        mScrollPos = mSelectedItem * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // This stub refuses only non-positive values, while the library clamps the multiplier into
        // the range 1.0 to 4.0.
        if (multiplier <= 0) return;
        mLineSpacingMultiplier = multiplier;
        mScrollPos = mSelectedItem * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) return 0;
        return ((mSelectedItem % count) + count) % count;
    }

    public void setCurrentItem(int currentItem) {
        mScroller.forceFinished(true);
        mSettling = false;
        setSelected(clampIndex(currentItem));
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = getCount();
        if (count == 0) return 0;
        if (mCyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    private void setSelected(int index) {
        mSelectedItem = index;
        mScrollPos = index * getItemHeight();
    }

    private float getItemHeight() {
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    private String getItemText(int index) {
        int count = getCount();
        if (count == 0) return "";
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = mAdapter.getItem(index);
        String text;
        if (item == null) {
            text = "";
        } else if (item instanceof IPickerViewData) {
            text = ((IPickerViewData) item).getPickerViewText();
        } else {
            text = item.toString();
        }
        if (text == null) text = "";
        if (mLabel != null && !mCenterLabel) text = text + mLabel;
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(getItemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * This stub draws the items flat at one size, with only the centre row in its own colour,
     * while the library projects them onto a curved wheel so rows shrink toward the edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) return;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        mPaintDivider.setColor(mDividerColor);
        canvas.drawLine(0, top, getWidth(), top, mPaintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaintDivider);

        if (getCount() == 0) return;
        mPaintCenter.setColor(mTextColorCenter);
        mPaintOut.setColor(mTextColorOut);
        int base = (int) Math.floor(mScrollPos / itemHeight);
        float fraction = mScrollPos - base * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half + 1; i++) {
            String text = getItemText(base + i);
            if (text == null) continue;
            float itemCenter = centerY + i * itemHeight - fraction;
            boolean inCenter = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint paint = inCenter ? mPaintCenter : mPaintOut;
            canvas.drawText(text, centerX, itemCenter + baselineOffset, paint);
            if (inCenter && mLabel != null && mCenterLabel) {
                float textWidth = paint.measureText(text);
                canvas.drawText(mLabel, centerX + textWidth / 2f + paint.measureText(mLabel) / 2f + 4,
                        itemCenter + baselineOffset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) return super.onTouchEvent(event);
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSettling = false;
                mDragging = false;
                mLastY = event.getY();
                mDownY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    mScrollPos = clampScroll(mScrollPos - (y - mLastY));
                    invalidate();
                }
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float itemHeight = getItemHeight();
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    float vy = mVelocityTracker.getYVelocity();
                    if (Math.abs(vy) > mMinFling) {
                        int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = mCyclic ? Integer.MAX_VALUE / 2 : (int) ((getCount() - 1) * itemHeight);
                        mScroller.fling(0, Math.round(mScrollPos), 0, (int) -vy, 0, 0, min, max);
                        mSettling = true;
                        postInvalidateOnAnimation();
                    } else {
                        smoothScrollToIndex(Math.round(mScrollPos / itemHeight));
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the centre moves the tapped item to the centre.
                    float centerY = getHeight() / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    smoothScrollToIndex(Math.round(mScrollPos / itemHeight) + steps);
                    performClick();
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float clampScroll(float pos) {
        if (mCyclic) return pos;
        float max = (getCount() - 1) * getItemHeight();
        return Math.max(0, Math.min(max, pos));
    }

    private void smoothScrollToIndex(int index) {
        if (!mCyclic) index = Math.max(0, Math.min(getCount() - 1, index));
        int target = Math.round(index * getItemHeight());
        int start = Math.round(mScrollPos);
        mScroller.startScroll(0, start, 0, target - start, 250);
        mSettling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!mSettling) return;
        if (mScroller.computeScrollOffset()) {
            mScrollPos = clampScroll(mScroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        float itemHeight = getItemHeight();
        int index = Math.round(mScrollPos / itemHeight);
        float target = index * itemHeight;
        if (Math.abs(target - mScrollPos) >= 1f) {
            smoothScrollToIndex(index);
            return;
        }
        mSettling = false;
        setSelected(clampIndex(index));
        invalidate();
        // This stub calls the listener at once when settling ends, while the library posts the
        // call with a short delay.
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
