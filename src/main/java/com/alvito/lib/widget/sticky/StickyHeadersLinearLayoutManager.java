/*
 * Keeps a sorted list of the adapter's header positions, rebuilt by a data observer on every
 * adapter change, and places one pinned header view after each real layout pass and each scroll
 * that moved the list. The pinned view is an extra, ignored child bound to the current section's
 * header. Overrides that query or rebuild the children take it out with a depth-counted detach and
 * put it back afterwards, so the parent class only sees list items. While the section's own header
 * is fully in view, nothing is pinned.
 */
package com.alvito.lib.widget.sticky;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayoutManager that pins the header of the section at the top of the list. The
 * adapter implements StickyHeaders to say which positions are headers; an adapter that does not
 * gets a plain list. The pinned header is a second view of the header item, drawn over the list
 * and pushed up by the next header as it arrives.
 *
 * The pinned view is a child of the RecyclerView, so it is detached around every call into
 * LinearLayoutManager that walks the children, and attached again afterwards.
 */
public class StickyHeadersLinearLayoutManager<T> extends LinearLayoutManager {

    /**
     * Held only while it implements StickyHeaders; any other adapter leaves this null, which turns
     * every pinning step off.
     */
    private RecyclerView.Adapter<?> adapter;
    /**
     * Ascending, since dataChanged adds positions in loop order; headerIndexAtOrBefore relies on
     * that order to stop early.
     */
    private final List<Integer> headerPositions = new ArrayList<>();
    /**
     * The pinned view, or null when nothing is pinned; detachSticky and attachSticky do nothing
     * while it is null.
     */
    private View stickyHeader;
    private int stickyHeaderPosition = RecyclerView.NO_POSITION;
    /** Set when the adapter's data changed, so the pinned view must be built again. */
    private boolean stickyDirty;
    /**
     * Count of open detachSticky calls; only the outermost pair detaches and reattaches the view.
     */
    private int detachDepth;

    /**
     * Every kind of change, even a single item update, rescans all positions, since headers may
     * have moved.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dataChanged();
        }
    };

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // An adapter set before the manager was attached is picked up here.
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    private void setAdapter(RecyclerView.Adapter<?> newAdapter) {
        // Without this, the same adapter would get the observer registered twice.
        if (adapter == newAdapter) return;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (newAdapter instanceof StickyHeaders) {
            adapter = newAdapter;
            adapter.registerAdapterDataObserver(dataObserver);
        } else {
            adapter = null;
        }
        // Also runs when the adapter is dropped, emptying headerPositions and marking the pinned
        // view for rebuild.
        dataChanged();
    }

    private void dataChanged() {
        headerPositions.clear();
        if (adapter != null) {
            StickyHeaders headers = (StickyHeaders) adapter;
            // Asks isStickyHeader once for each position, so each change costs one pass over the
            // whole data set.
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (headers.isStickyHeader(i)) headerPositions.add(i);
            }
        }
        // The next updateStickyHeader rebuilds the pinned view even if its header position is
        // unchanged, so it shows the new data.
        stickyDirty = true;
    }

    // ---- calls that walk the children run without the pinned view ----

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachSticky();
        super.onLayoutChildren(recycler, state);
        attachSticky();
        // Pre-layout lays out the pre-animation state, so the pin is placed only from the real
        // pass.
        if (!state.isPreLayout()) updateStickyHeader(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachSticky();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachSticky();
        // A zero scroll moved nothing, so the pinned view keeps its place.
        if (scrolled != 0) updateStickyHeader(recycler);
        return scrolled;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        detachSticky();
        View view = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        attachSticky();
        return view;
    }

    @Override
    public View findViewByPosition(int position) {
        detachSticky();
        View view = super.findViewByPosition(position);
        attachSticky();
        return view;
    }

    @Override
    public int findFirstVisibleItemPosition() {
        detachSticky();
        int position = super.findFirstVisibleItemPosition();
        attachSticky();
        return position;
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        detachSticky();
        int position = super.findFirstCompletelyVisibleItemPosition();
        attachSticky();
        return position;
    }

    @Override
    public int findLastVisibleItemPosition() {
        detachSticky();
        int position = super.findLastVisibleItemPosition();
        attachSticky();
        return position;
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        detachSticky();
        int position = super.findLastCompletelyVisibleItemPosition();
        attachSticky();
        return position;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        detachSticky();
        int value = super.computeVerticalScrollOffset(state);
        attachSticky();
        return value;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        detachSticky();
        int value = super.computeVerticalScrollExtent(state);
        attachSticky();
        return value;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        detachSticky();
        int value = super.computeVerticalScrollRange(state);
        attachSticky();
        return value;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        detachSticky();
        Parcelable saved = super.onSaveInstanceState();
        attachSticky();
        return saved;
    }

    /**
     * Nested calls (e.g. findViewByPosition during a layout) find the view already detached and
     * leave it to the outer call.
     */
    private void detachSticky() {
        // Post-increment: a pair that finds the counter at 0 takes it to 1 and detaches; a nested
        // pair moves it 1 to 2 and back to 1 and touches nothing.
        if (stickyHeader != null && detachDepth++ == 0) detachView(stickyHeader);
    }

    private void attachSticky() {
        // Pre-decrement, so the view is reattached only when the count returns to 0.
        if (stickyHeader != null && --detachDepth == 0) attachView(stickyHeader);
    }

    // ---- the pinned header ----

    private void updateStickyHeader(RecyclerView.Recycler recycler) {
        // Horizontal lists, empty lists and adapters without headers show no pinned view, and any
        // existing one is released.
        if (adapter == null || headerPositions.isEmpty() || getOrientation() != VERTICAL
                || getChildCount() == 0) {
            releaseSticky(recycler);
            return;
        }
        // The top padding is the edge the header pins to; items scrolled above it count as gone.
        int top = getPaddingTop();
        // The anchor is the item with the lowest position still showing below the top edge.
        int anchorPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child == stickyHeader) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (lp.isItemRemoved() || lp.isViewInvalid()) continue;
            // Example: with top padding 0, an item whose bottom is at 20 still shows and can be
            // the anchor; one ending at 0 cannot.
            if (getDecoratedBottom(child) + lp.bottomMargin > top) {
                int position = getPosition(child);
                if (anchorPosition == RecyclerView.NO_POSITION || position < anchorPosition) {
                    anchorPosition = position;
                }
            }
        }
        // With headers at [0, 4, 9] and anchor 5, this is index 1, the header at position 4.
        int headerIndex = headerIndexAtOrBefore(anchorPosition);
        // The anchor lies above the first header, or no usable child was found: nothing to pin.
        if (headerIndex < 0) {
            releaseSticky(recycler);
            return;
        }
        int headerPosition = headerPositions.get(headerIndex);
        View headerItem = childForPosition(headerPosition);
        // A header scrolled off screen gives null here and goes on to be pinned.
        if (headerItem != null && getDecoratedTop(headerItem) >= top) {
            // The header itself is fully in place, nothing to pin.
            releaseSticky(recycler);
            return;
        }
        // Rebuilt when there is none, when the section changed or after a data change; otherwise
        // the same view is only moved.
        if (stickyHeader == null || stickyHeaderPosition != headerPosition || stickyDirty) {
            releaseSticky(recycler);
            createSticky(recycler, headerPosition);
        }
        // Measured on every pass, so changed content or width is picked up before layout.
        measureChildWithMargins(stickyHeader, 0, 0);
        int height = getDecoratedMeasuredHeight(stickyHeader);
        int stickyTop = top;
        if (headerIndex + 1 < headerPositions.size()) {
            View next = childForPosition(headerPositions.get(headerIndex + 1));
            // Example: height 48, top 0, next header top at 30: 30 < 48, so stickyTop becomes 30 -
            // 48 = -18 and the pinned view slides up with it.
            if (next != null && getDecoratedTop(next) < top + height) {
                // The next header pushes the pinned one up.
                stickyTop = getDecoratedTop(next) - height;
            }
        }
        int left = getPaddingLeft();
        // Placed here directly, since it was detached while the parent class laid out the list.
        layoutDecoratedWithMargins(stickyHeader, left, stickyTop,
                left + getDecoratedMeasuredWidth(stickyHeader), stickyTop + height);
    }

    /**
     * Scans headerPositions in ascending order and returns the last index whose position is at or
     * before the given one; -1 when the position precedes every header or is NO_POSITION.
     */
    private int headerIndexAtOrBefore(int position) {
        if (position == RecyclerView.NO_POSITION) return -1;
        int result = -1;
        for (int i = 0; i < headerPositions.size(); i++) {
            if (headerPositions.get(i) <= position) {
                result = i;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Skips the pinned view because it is bound to the same position as the real header and would
     * be found instead of it.
     */
    private View childForPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child == stickyHeader) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!lp.isItemRemoved() && getPosition(child) == position) return child;
        }
        return null;
    }

    private void createSticky(RecyclerView.Recycler recycler, int position) {
        // A view bound to the header position from the recycler, separate from any list view of
        // the same item.
        View view = recycler.getViewForPosition(position);
        if (adapter instanceof StickyHeaders.ViewSetup) {
            ((StickyHeaders.ViewSetup) adapter).setupStickyHeaderView(view);
        }
        // Added last, so it is drawn over the list.
        addView(view);
        measureChildWithMargins(view, 0, 0);
        // Marked as ignored so the recycler does not scrap or recycle it along with the list's
        // children.
        ignoreView(view);
        stickyHeader = view;
        // A freshly added view is attached, so no detach is open for it.
        detachDepth = 0;
        stickyHeaderPosition = position;
        stickyDirty = false;
    }

    private void releaseSticky(RecyclerView.Recycler recycler) {
        View view = stickyHeader;
        if (view == null) return;
        // Fields are cleared first, so later detach and attach calls skip this view.
        stickyHeader = null;
        stickyHeaderPosition = RecyclerView.NO_POSITION;
        if (adapter instanceof StickyHeaders.ViewSetup) {
            ((StickyHeaders.ViewSetup) adapter).teardownStickyHeaderView(view);
        }
        // The ignore mark is lifted so the view can be removed and handed back to the recycler.
        stopIgnoringView(view);
        removeView(view);
        // Without a recycler the view is only removed, not returned to the pool.
        if (recycler != null) recycler.recycleView(view);
    }
}
