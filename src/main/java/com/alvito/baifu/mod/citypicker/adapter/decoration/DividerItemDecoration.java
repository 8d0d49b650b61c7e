/*
 * Draws a thin light-grey line under each visible row of a RecyclerView. The line starts 16dp in
 * from the left padding and runs to the right padding. getItemOffsets reserves a gap of the line's
 * height under every row, and onDraw paints into that gap, so both use the same mDividerHeight.
 */
package com.alvito.baifu.mod.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 行间分割线：每行下方一条细线（左侧留出与文字对齐的缩进）。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerHeight;
    private final int mInsetLeft;

    public DividerItemDecoration(Context context) {
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        // Half a dp can be less than one pixel: at density 1.5 it gives 0.75, which the cast turns
        // into 0, so the height is raised to at least 1px.
        mDividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics()));
        mInsetLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every row gets the gap, the last one included, so a line also appears under the final
        // row.
        outRect.bottom = mDividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mInsetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line begins below the child's bottom margin, which is where the gap reserved by
            // getItemOffsets starts.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
