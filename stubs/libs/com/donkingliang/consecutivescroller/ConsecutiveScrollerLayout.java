// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller):
// stacks its children vertically and scrolls them as one column. Scrolling children (lists, pagers)
// are capped at the layout's height and hand over to the layout through nested scrolling, so the
// layout scrolls until a child reaches the top and the child scrolls after; a layout nested in another
// passes the nested scroll on to it. Children whose layout
// params say isSticky stay pinned at the top once scrolled past. Scroll position and state
// (0 idle, 1 dragging, 2 settling) go to an OnScrollChangeListener.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingParent3 {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener mOnScrollChangeListener;
    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);
    private final NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mFlinging;
    private int mNestedTouch;
    private int mNestedNonTouch;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mLastReportedY;
    private View mLastTarget;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
        setVerticalScrollBarEnabled(false);
        mChildHelper.setNestedScrollingEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    /** Scrolls so that the child (or the direct child holding it) sits at the top. */
    public void scrollToChild(View view) {
        View child = directChildOf(view);
        if (child == null) return;
        mScroller.forceFinished(true);
        mFlinging = false;
        // The children from this one on start again at their tops, as the content below it does.
        for (int i = indexOfChild(child); i < getChildCount(); i++) scrollBackDeep(getChildAt(i));
        scrollTo(0, child.getTop() - getPaddingTop() - stickyHeightBefore(child));
        updateState();
    }

    private static void scrollBackDeep(View v) {
        if (v.canScrollVertically(-1)) {
            if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(0);
            else v.scrollTo(0, 0);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollBackDeep(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Whether a sticky child is pinned at the top now. */
    public boolean theChildIsStick(View child) {
        if (child == null || !isSticky(child) || child.getVisibility() == GONE) return false;
        return getScrollY() > 0 && child.getTop() - getScrollY() - getPaddingTop() <= stickyHeightBefore(child);
    }

    // ---------------------------------------------------------------- layout

    public static class LayoutParams extends MarginLayoutParams {
        public boolean isSticky;

        /**
         * This stub reads only isSticky, matched by attribute name in any namespace, while the
         * library's layout params also carry flags such as isConsecutive, isNestedScroll and
         * isSink.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    if ("layout_isSticky".equals(attrs.getAttributeName(i))) {
                        isSticky = attrs.getAttributeBooleanValue(i, false);
                    }
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) isSticky = ((LayoutParams) source).isSticky;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    private static boolean isSticky(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isSticky;
    }

    private static boolean scrollsItself(View v) {
        return v instanceof ScrollingView || v instanceof ViewPager2 || v instanceof ConsecutiveViewPager2
                || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int stickyAbove = 0;
        int maxChildWidth = 0;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int room = Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin);
            int childHeightSpec;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && lp.height < 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // A full-height child leaves room for the sticky children pinned above it.
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, room - stickyAbove), MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (scrollsItself(child) && height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, room - stickyAbove), MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (isSticky(child)) stickyAbove += child.getMeasuredHeight();
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int wantedWidth = maxChildWidth + getPaddingLeft() + getPaddingRight();
        int wantedHeight = total + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * This stub places every child from the left padding, while the library's layout_align can
     * place a child left, right or centred.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        int clamped = clampScroll(getScrollY());
        if (clamped != getScrollY()) scrollTo(0, clamped);
        updateSticky();
    }

    private int contentHeight() {
        int bottom = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            bottom = Math.max(bottom, child.getBottom() + lp.bottomMargin);
        }
        return bottom + getPaddingBottom();
    }

    private int scrollRange() {
        return Math.max(0, contentHeight() - getHeight());
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(scrollRange(), y));
    }

    private int stickyHeightBefore(View child) {
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == child) break;
            if (c.getVisibility() != GONE && isSticky(c)) h += c.getHeight();
        }
        return h;
    }

    private View directChildOf(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Pins sticky children under the ones already pinned, pushed up by the next sticky child. */
    private void updateSticky() {
        List<View> sticky = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && isSticky(c)) sticky.add(c);
        }
        int pinned = getPaddingTop();
        for (int i = 0; i < sticky.size(); i++) {
            View c = sticky.get(i);
            int wantTop = getScrollY() + pinned;
            float ty = Math.max(0, wantTop - c.getTop());
            if (i + 1 < sticky.size()) {
                View next = sticky.get(i + 1);
                ty = Math.min(ty, Math.max(0, next.getTop() - c.getBottom()));
            }
            c.setTranslationY(ty);
            pinned += c.getHeight();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Sticky children draw (and take touches) above the others.
        int normal = 0;
        for (int i = 0; i < childCount; i++) {
            if (!isSticky(getChildAt(i))) {
                if (normal == drawingPosition) return i;
                normal++;
            }
        }
        int index = normal;
        for (int i = 0; i < childCount; i++) {
            if (isSticky(getChildAt(i))) {
                if (index == drawingPosition) return i;
                index++;
            }
        }
        return drawingPosition;
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, clampScroll(y));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        dispatchScroll();
    }

    private int reportedScrollY() {
        int y = getScrollY();
        // The scrolling view's own offset adds on once the layout has brought it to the top.
        View child = directChildOf(mLastTarget);
        if (child != null && roomAbove(child) <= 0) {
            if (mLastTarget instanceof ScrollingView) y += ((ScrollingView) mLastTarget).computeVerticalScrollOffset();
            if (mLastTarget instanceof ConsecutiveScrollerLayout) y += ((ConsecutiveScrollerLayout) mLastTarget).reportedScrollY();
        }
        return y;
    }

    /** How far the layout scrolls before the child reaches the top. */
    private int roomAbove(View child) {
        return child.getTop() - getScrollY() - getPaddingTop() - stickyHeightBefore(child);
    }

    private void dispatchScroll() {
        int y = reportedScrollY();
        int old = mLastReportedY;
        mLastReportedY = y;
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, y, old, mScrollState);
        }
    }

    private void updateState() {
        int state;
        if (mDragging || mNestedTouch > 0) {
            state = SCROLL_STATE_DRAGGING;
        } else if (mFlinging || mNestedNonTouch > 0) {
            state = SCROLL_STATE_SETTLING;
        } else {
            state = SCROLL_STATE_IDLE;
        }
        if (state != mScrollState) {
            mScrollState = state;
            dispatchScroll();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            if (getScrollY() > 0) return true;
        } else if (getScrollY() < scrollRange()) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == VISIBLE && scrollsItself(c) && canScrollDeep(c, direction)) return true;
        }
        return false;
    }

    private static boolean canScrollDeep(View v, int direction) {
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Only what is on screen counts, so an off-screen page of a pager does not.
                if (c.isShown() && c.getGlobalVisibleRect(new Rect()) && canScrollDeep(c, direction)) return true;
            }
        }
        return false;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    /** Scrolls by dy as far as the range allows and returns the part used. */
    private int scrollSelf(int dy) {
        int before = getScrollY();
        scrollTo(0, before + dy);
        return getScrollY() - before;
    }

    private void fling(int velocityY) {
        mScroller.forceFinished(true);
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, scrollRange());
        mFlinging = true;
        updateState();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (!mFlinging) return;
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mFlinging = false;
            updateState();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                if (mFlinging) {
                    mScroller.forceFinished(true);
                    mFlinging = false;
                    updateState();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Children that scroll through nested scrolling drive the layout themselves.
                if ((getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) return false;
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // A drag the layout can't scroll any further that way is left to the child under the finger.
                if (dy < 0 ? getScrollY() >= scrollRange() : getScrollY() <= 0) return false;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    updateState();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return mDragging;
    }

    /**
     * In this stub a drag on the layout moves only the layout's own offset, and child lists move
     * only through their own nested scrolling, while the library itself scrolls the child views in
     * turn so they move as one column.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    updateState();
                }
                if (mDragging) scrollSelf(Math.round(mLastY - y));
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    int vy = (int) -mVelocityTracker.getYVelocity();
                    mDragging = false;
                    if (Math.abs(vy) > mMinFling) fling(vy);
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                updateState();
                return true;
            }
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- nested scrolling

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);
        mLastTarget = target;
        mChildHelper.startNestedScroll(axes, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            mScroller.forceFinished(true);
            mFlinging = false;
            mNestedTouch++;
        } else {
            mNestedNonTouch++;
        }
        updateState();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        mParentHelper.onStopNestedScroll(target, type);
        mChildHelper.stopNestedScroll(type);
        if (type == ViewCompat.TYPE_TOUCH) {
            mNestedTouch = Math.max(0, mNestedTouch - 1);
        } else {
            mNestedNonTouch = Math.max(0, mNestedNonTouch - 1);
        }
        updateState();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // An enclosing layout scrolls first, then this one.
        mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, null, type);
        if (dy <= 0) return;
        View child = directChildOf(target);
        if (child == null) return;
        // The layout scrolls first until the child holding the scrolling view reaches the top.
        int room = roomAbove(child);
        if (room > 0) {
            consumed[1] += scrollSelf(Math.min(dy - consumed[1], room));
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyConsumed != 0) dispatchScroll();
        int self = scrollSelf(dyUnconsumed);
        consumed[1] += self;
        // What is left goes on to an enclosing layout.
        mChildHelper.dispatchNestedScroll(0, dyConsumed + self, 0, dyUnconsumed - self, null, type, consumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (!consumed) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    // Platform (untyped) nested scrolling, used by framework scrolling views.
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }
}
