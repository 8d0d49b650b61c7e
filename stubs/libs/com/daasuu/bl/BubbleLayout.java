// Stand-in for BubbleLayout (com.daasuu.bl): a FrameLayout drawn as a rounded speech bubble with a
// small arrow on its left edge; its children sit inside the bubble.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mArrowPosition;
    private final float mCornersRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub fixes the arrow size, position, corner radius and white fill, with the arrow
        // always on the left, while the library reads these, the arrow direction and the stroke
        // from layout attributes.
        mArrowWidth = dp(8);
        mArrowHeight = dp(8);
        mArrowPosition = dp(12);
        mCornersRadius = dp(8);
        mPaint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) mArrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = mArrowWidth;
        mRect.set(left, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        float top = Math.min(mArrowPosition, Math.max(0, getHeight() - mArrowHeight));
        mPath.moveTo(left, top);
        mPath.lineTo(0, top + mArrowHeight / 2f);
        mPath.lineTo(left, top + mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
