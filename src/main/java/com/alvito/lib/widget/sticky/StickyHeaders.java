package com.alvito.lib.widget.sticky;

import android.view.View;

/**
 * Implemented by an adapter whose header rows stay pinned at the top of the list while their
 * section scrolls under them (see StickyHeadersLinearLayoutManager).
 */
public interface StickyHeaders {

    /**
     * True when the item at this adapter position is a section header.
     */
    boolean isStickyHeader(int position);

    /**
     * Optional hooks around the pinned copy of a header view.
     */
    interface ViewSetup {
        /**
         * Called when a header view becomes the pinned one.
         */
        void setupStickyHeaderView(View stickyHeader);

        /**
         * Called when a pinned header view is released back to the list.
         */
        void teardownStickyHeaderView(View stickyHeader);
    }
}
