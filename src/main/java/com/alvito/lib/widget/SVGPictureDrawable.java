/*
 * Getter and setter contract for holding a PictureDrawable instance.
 */
package com.alvito.lib.widget;

import android.graphics.drawable.PictureDrawable;

public interface SVGPictureDrawable {
    PictureDrawable getPictureDrawable();

    void setPictureDrawable(final PictureDrawable pictureDrawable);
}
