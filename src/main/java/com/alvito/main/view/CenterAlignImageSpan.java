/*
 * ImageSpan that centres its drawable on the middle of the text line instead of the baseline.
 */
package com.alvito.main.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片与文字垂直居中对齐的 ImageSpan
 */
public class CenterAlignImageSpan extends ImageSpan {
    
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }
    
    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is the baseline y plus the mean of ascent (negative) and descent, and
        // half the drawable height is subtracted from it; e.g. y=100, ascent -40, descent 10,
        // bottom 30 gives 85 - 15 = 70.
        int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2;
        // save and restore keep the translation from shifting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        
    }
}
