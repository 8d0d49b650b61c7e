/*
 * Extends DrawableIndicator with two drawing modes, chosen in onDraw. Once bindRecyclerView has
 * run, it draws only a scroll-bar track and thumb. Otherwise the superclass draws the dots, and
 * selectedBitmap may be painted over the selected one. The overridden setters copy sizes, gap,
 * page count and position into fields before passing them on, because the bitmap overlay computes
 * its rectangle from these copies. So sizes and gap must be set through this class for the overlay
 * to line up.
 */
package com.alvito.cms.components.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.indicator.DrawableIndicator;

/**
 * Page indicator of the CMS banners and sliders. Besides the drawable dots of DrawableIndicator it
 * can draw the selected dot from a bitmap, and it can follow a horizontally scrolled RecyclerView
 * as a scroll bar: a track with a thumb in indicatorColor whose position follows the scroll offset.
 */
public class CmsComponentBannerIndicator extends DrawableIndicator {

    /**
     * These fields copy values that are also handed to the superclass; each stays 0 until its
     * setter or onPageSelected runs.
     */
    private Bitmap selectedBitmap;
    private int checkedWidth;
    private int checkedHeight;
    private int normalWidth;
    private int gap;
    private int pageSize;
    private int currentPosition;

    /**
     * This opaque ARGB colour is used only for the scroll-bar thumb.
     */
    private int indicatorColor = 0xFF2C7DFF;
    private RecyclerView boundRecyclerView;
    private float scrollFraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CmsComponentBannerIndicator(Context context) {
        this(context, null);
    }

    public CmsComponentBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CmsComponentBannerIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        super.setIndicatorGap(gap);
        return this;
    }

    public int getIndicatorGap() {
        return gap;
    }

    @Override
    public CmsComponentBannerIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        super.setIndicatorSize(normalWidth, normalHeight, checkedWidth, checkedHeight);
        return this;
    }

    /**
     * Like the two-drawable form; a non-null [selectedBitmap] is drawn for the selected dot.
     */
    public CmsComponentBannerIndicator setIndicatorDrawable(@DrawableRes int normalDrawable, @DrawableRes int checkedDrawable,
                                                            Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
        super.setIndicatorDrawable(normalDrawable, checkedDrawable);
        return this;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        super.setPageSize(pageSize);
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        super.onPageSelected(position);
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /**
     * Turns this view into a scroll bar of [recyclerView]: the thumb moves with its horizontal
     * scroll offset.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        boundRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // range is how far the list can scroll beyond what is visible. For example, scroll
                // range 2000 minus extent 1000 gives 1000, and offset 250 then gives a fraction of
                // 0.25. A list no wider than its view gives a range of 0 or less and keeps the
                // thumb at the start.
                int range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                scrollFraction = range <= 0 ? 0f : Math.min(1f, Math.max(0f, rv.computeHorizontalScrollOffset() / (float) range));
                invalidate();
            }
        });
        // The thumb sits at the start until the first scroll event arrives.
        scrollFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (boundRecyclerView != null) {
            float w = getWidth();
            float h = getHeight();
            float radius = h / 2f;
            // The track is translucent black with fully rounded ends, since the radius is half the
            // height.
            paint.setColor(0x1A000000);
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            // The thumb is half the width and slides across the other half. For example, a width
            // of 100 gives a 50 px thumb whose left edge runs from 0 at fraction 0 to 50 at
            // fraction 1.
            float thumb = w / 2f;
            float left = (w - thumb) * scrollFraction;
            paint.setColor(indicatorColor);
            canvas.drawRoundRect(new RectF(left, 0, left + thumb, h), radius, radius, paint);
            return;
        }
        super.onDraw(canvas);
        // The overlay is skipped for a single page and for a position at or past pageSize.
        if (selectedBitmap != null && pageSize > 1 && currentPosition < pageSize) {
            // The left edge steps normalWidth plus gap per page. For example, with normalWidth 10
            // and gap 6, position 2 starts at 32.
            int left = currentPosition * (normalWidth + gap);
            // A checked size of zero falls back to the view height and to normalWidth.
            int height = checkedHeight > 0 ? checkedHeight : getHeight();
            int width = checkedWidth > 0 ? checkedWidth : normalWidth;
            canvas.drawBitmap(selectedBitmap, null, new Rect(left, 0, left + width, height), paint);
        }
    }
}
