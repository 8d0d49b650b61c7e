package com.alvito.common.selectimg;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    /** Whether a GIF of this size and byte count may be picked. */
    public boolean accepts(int width, int height, long sizeInBytes) {
        return width >= mMinWidth && height >= mMinHeight && sizeInBytes <= mMaxSize;
    }
}
