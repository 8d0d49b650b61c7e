// Stand-in for BubbleSeekBar (com.xw.repo): a 0-100 seek bar drawn on a Canvas; dragging moves the
// thumb, shows the value in a bubble above it and reports progress to an OnProgressChangedListener.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private float mProgress;
    private boolean mDragging;
    private OnProgressChangedListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTrackSize;
    private final float mThumbRadius;
    private final float mBubbleRadius;
    private final int mTrackColor = 0xFFD7D7D7;
    private final int mSecondTrackColor = 0xFF2C7DFF;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's BubbleSeekBar, which reads its range, colors and sizes from its bsb_
     * XML attributes, this stub ignores attrs and defStyleAttr, so the range is always 0 to 100
     * and the colors and sizes are fixed.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackSize = dp(2);
        mThumbRadius = dp(7);
        mBubbleRadius = dp(14);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return mListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    /**
     * This is private here, while the library's getProgress() is public, so callers can read the
     * value only through the listener callbacks.
     */
    private int getProgress() {
        return Math.round(mProgress);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(MIN, Math.min(MAX, progress));
        if (mListener != null) {
            mListener.onProgressChanged(this, getProgress(), mProgress, false);
            mListener.getProgressOnFinally(this, getProgress(), mProgress, false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(mBubbleRadius * 2 + mThumbRadius * 2 + dp(4)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float thumbX() {
        return trackLeft() + (trackRight() - trackLeft()) * (mProgress - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() - getPaddingBottom() - mThumbRadius - dp(2);
        float x = thumbX();
        mTrackPaint.setStrokeWidth(mTrackSize);
        mTrackPaint.setColor(mTrackColor);
        canvas.drawLine(x, cy, trackRight(), cy, mTrackPaint);
        mTrackPaint.setColor(mSecondTrackColor);
        canvas.drawLine(trackLeft(), cy, x, cy, mTrackPaint);
        mThumbPaint.setColor(mSecondTrackColor);
        canvas.drawCircle(x, cy, mDragging ? mThumbRadius * 1.3f : mThumbRadius, mThumbPaint);
        if (mDragging) {
            float by = cy - mThumbRadius - mBubbleRadius - dp(2);
            canvas.drawCircle(x, by, mBubbleRadius, mThumbPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(String.valueOf(getProgress()), x, by - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) return;
        float p = MIN + (x - trackLeft()) / width * (MAX - MIN);
        mProgress = Math.max(MIN, Math.min(MAX, p));
        if (mListener != null) mListener.onProgressChanged(this, getProgress(), mProgress, true);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mListener != null) {
                        mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                        mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
