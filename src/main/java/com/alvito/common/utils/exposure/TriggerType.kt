package com.alvito.common.utils.exposure

/**
 * What prompted an exposure scan, and how long the dispatcher waits before scanning: scrolling is
 * debounced until it pauses; the other triggers scan once the layout has settled.
 */
enum class TriggerType(val delayMs: Long) {
    /** The list is still moving. */
    SCROLL(300L),

    /** A vertical scroll came to rest. */
    SCROLL_IDLE(50L),

    /** A horizontal list or pager came to rest. */
    HORIZONTAL_IDLE(50L),

    /** New data from the server was bound. */
    API_REFRESH(100L),

    /** The page was refreshed or rebuilt. */
    PAGE_REFRESH(100L),

    /** The page came back to the foreground. */
    PAGE_RESUME(100L),

    /** The user tapped something. */
    CLICK(0L)
}
