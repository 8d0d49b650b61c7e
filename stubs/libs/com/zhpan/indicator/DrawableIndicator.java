// Stand-in for ViewPagerIndicator's DrawableIndicator (com.zhpan.indicator): draws one drawable per
// page in a row, the checked drawable for the current page, at the given sizes and gap. A
// BannerViewPager drives it, or setupWithViewPager ties it to a ViewPager2.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

/**
 * Draws one drawable per page in a row, vertically centred and separated by mGap, using the
 * checked drawable at the selected position; a positive size from setIndicatorSize wins, otherwise
 * the drawable's intrinsic size is used, or 0 when there is no drawable. The measured width allows
 * for one checked marker: 4 pages with 8px normal, 16px checked and a 4px gap give 8*3 + 16 + 4*3
 * = 52 plus padding. setupWithViewPager first detaches any earlier callback and observer, then
 * follows page selections and resets the page count from the adapter on changes, inserts and
 * removals.
 */
public class DrawableIndicator extends View implements IIndicator {
    private Drawable mNormalDrawable;
    private Drawable mCheckedDrawable;
    private int mNormalWidth;
    private int mNormalHeight;
    private int mCheckedWidth;
    private int mCheckedHeight;
    private int mGap;
    private int mPageSize;
    private int mCurrentPosition;
    private ViewPager2 mViewPager;
    private ViewPager2.OnPageChangeCallback mPagerCallback;
    private RecyclerView.AdapterDataObserver mAdapterObserver;
    private RecyclerView.Adapter<?> mObservedAdapter;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        mGap = gap;
        requestLayout();
        invalidate();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(@DrawableRes int normalDrawable, @DrawableRes int checkedDrawable) {
        mNormalDrawable = ContextCompat.getDrawable(getContext(), normalDrawable);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawable);
        requestLayout();
        invalidate();
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        mNormalWidth = normalWidth;
        mNormalHeight = normalHeight;
        mCheckedWidth = checkedWidth;
        mCheckedHeight = checkedHeight;
        requestLayout();
        invalidate();
        return this;
    }

    /** Follows the pager: its adapter's item count is the page count, its current item the page. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        if (mViewPager != null && mPagerCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(mPagerCallback);
        }
        if (mObservedAdapter != null && mAdapterObserver != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mAdapterObserver);
            mObservedAdapter = null;
        }
        mViewPager = viewPager;
        mPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                DrawableIndicator.this.onPageSelected(position);
            }
        };
        viewPager.registerOnPageChangeCallback(mPagerCallback);
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            mAdapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    setPageSize(adapter.getItemCount());
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    setPageSize(adapter.getItemCount());
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    setPageSize(adapter.getItemCount());
                }
            };
            adapter.registerAdapterDataObserver(mAdapterObserver);
            mObservedAdapter = adapter;
        }
        setPageSize(adapter == null ? 0 : adapter.getItemCount());
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (mPageSize > 0) {
            width = normalWidth() * (mPageSize - 1) + checkedWidth() + mGap * (mPageSize - 1);
        }
        int height = Math.max(normalHeight(), checkedHeight());
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageSize <= 0) return;
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int left = getPaddingLeft();
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            Drawable drawable = checked ? mCheckedDrawable : mNormalDrawable;
            int w = checked ? checkedWidth() : normalWidth();
            int h = checked ? checkedHeight() : normalHeight();
            if (drawable != null) {
                int top = getPaddingTop() + (contentHeight - h) / 2;
                drawable.setBounds(left, top, left + w, top + h);
                drawable.draw(canvas);
            }
            left += w + mGap;
        }
    }

    private int normalWidth() {
        return mNormalWidth > 0 ? mNormalWidth : intrinsic(mNormalDrawable, true);
    }

    private int normalHeight() {
        return mNormalHeight > 0 ? mNormalHeight : intrinsic(mNormalDrawable, false);
    }

    private int checkedWidth() {
        return mCheckedWidth > 0 ? mCheckedWidth : intrinsic(mCheckedDrawable, true);
    }

    private int checkedHeight() {
        return mCheckedHeight > 0 ? mCheckedHeight : intrinsic(mCheckedDrawable, false);
    }

    private static int intrinsic(Drawable drawable, boolean width) {
        if (drawable == null) return 0;
        return Math.max(0, width ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight());
    }
}
