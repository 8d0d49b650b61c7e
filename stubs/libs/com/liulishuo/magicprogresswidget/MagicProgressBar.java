// Stand-in for MagicProgressWidget's MagicProgressBar (com.liulishuo.magicprogresswidget): a rounded
// horizontal bar whose filled part animates to the percent (0..1) given to setSmoothPercent.
package com.liulishuo.magicprogresswidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressBar extends View {
    private float mPercent;
    private float mTargetPercent;
    private ValueAnimator mAnimator;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike MagicProgressBar, whose fill and background colors come from its mpb_fill_color
        // and mpb_background_color XML attributes, this stub reads neither. The fill uses the
        // theme's colorAccent, or a fixed blue if that is unset, and the background a fixed
        // translucent black.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mFillPaint.setColor(a.getColor(0, 0xFF2C7DFF));
        a.recycle();
        mBackgroundPaint.setColor(0x1A000000);
    }

    public float getSmoothPercent() {
        return mTargetPercent;
    }

    /** Animates the filled part to percent, a fraction from 0 to 1. */
    public void setSmoothPercent(float percent) {
        percent = Math.max(0f, Math.min(1f, percent));
        mTargetPercent = percent;
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mPercent, percent);
        mAnimator.setDuration((long) (Math.abs(percent - mPercent) * 500));
        mAnimator.addUpdateListener(a -> {
            mPercent = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mPercent = mTargetPercent;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        if (mPercent > 0) {
            mRect.set(left, top, left + (right - left) * mPercent, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        }
    }
}
