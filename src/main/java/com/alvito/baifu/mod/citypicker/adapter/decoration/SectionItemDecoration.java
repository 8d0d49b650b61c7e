/*
 * Adds a 32dp grey header strip above the first row of each run of rows that share a section. It
 * also pins the current section's header to the top of the list while it scrolls. getItemOffsets
 * leaves room above each section start, onDraw fills that room for each visible start, and
 * onDrawOver paints the pinned header over the rows. Every decision reads sections from the shared
 * list through sectionAt, so the list must match what the adapter shows.
 */
package com.alvito.baifu.mod.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvito.baifu.mod.citypicker.bean.CityItemBean;

import java.util.List;

/**
 * 分组标题：每组第一行上方画出该组标题（CityItemBean.getSection()），列表顶部的标题随滚动悬停。
 * 持有调用方的列表本身，列表内容变化后标题随之变化。
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<CityItemBean> mData;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextPaddingLeft;
    /**
     * Reused by drawSection to measure the text, so no Rect is allocated on each frame.
     */
    private final Rect mBounds = new Rect();

    public SectionItemDecoration(Context context, List<CityItemBean> data) {
        this.mData = data;
        mBgPaint.setColor(Color.parseColor("#F5F6F8"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                context.getResources().getDisplayMetrics());
        mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Returns null for a position outside the list and for a null entry. RecyclerView.NO_POSITION
     * (-1), which a row being removed can report, is one such position. Callers treat null as "no
     * section".
     */
    private String sectionAt(int position) {
        if (mData == null || position < 0 || position >= mData.size() || mData.get(position) == null) {
            return null;
        }
        return mData.get(position).getSection();
    }

    /**
     * 某行是否一组的第一行。
     */
    private boolean isSectionStart(int position) {
        String section = sectionAt(position);
        if (section == null) {
            return false;
        }
        // Example: sections A, A, B make rows 0 and 2 the starts. A row that follows a null entry
        // also starts a group, because its previous section reads as null.
        return position == 0 || !TextUtils.equals(section, sectionAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isSectionStart(position) ? mSectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isSectionStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header fills the space that getItemOffsets reserved above the child and ends
                // at the child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawSection(c, left, right, bottom - mSectionHeight, bottom, sectionAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The first attached child is taken as the top row, and its section is the one that gets
        // pinned.
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String section = sectionAt(position);
        if (section == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 下一组的标题把悬停标题往上推
        if (!TextUtils.equals(section, sectionAt(position + 1)) && first.getBottom() < top + mSectionHeight) {
            // Example: with a 32px header and no top padding, if the top row is the last of its
            // section and its bottom is at 20, the pinned header is drawn from -12 to 20 and
            // slides up out of view.
            top = first.getBottom() - mSectionHeight;
        }
        drawSection(c, left, right, top, top + mSectionHeight, section);
    }

    private void drawSection(Canvas c, int left, int right, int top, int bottom, String section) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);
        // The baseline is top plus half of the header height plus the text height. For instance, a
        // 32px header with 10px-high text puts the baseline 21px below top.
        float y = top + (mSectionHeight + mBounds.height()) / 2f;
        c.drawText(section, left + mTextPaddingLeft, y, mTextPaint);
    }
}
