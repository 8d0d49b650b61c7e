// Stand-in helper for RoundCorners (com.kproduce.roundcorners), also used by the EasyView stand-ins: clips a view to rounded corners and draws its
// stroke. Radii and stroke widths are given in dp.
package com.kproduce.roundcorners;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class CornerHelper {
    private static final int TOP_LEFT = 0;
    private static final int TOP_RIGHT = 1;
    private static final int BOTTOM_RIGHT = 2;
    private static final int BOTTOM_LEFT = 3;

    private final View view;
    private final float density;
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final Path strokePath = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeColor = Color.TRANSPARENT;

    public CornerHelper(View view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        // ViewGroups skip draw() unless told otherwise, and the clip happens there.
        view.setWillNotDraw(false);
    }

    public void setRadius(float radiusDp) {
        for (int corner = TOP_LEFT; corner <= BOTTOM_LEFT; corner++) {
            setCorner(corner, radiusDp);
        }
        changed();
    }

    public void setBottomLeftRadius(float radiusDp) {
        setCorner(BOTTOM_LEFT, radiusDp);
        changed();
    }

    public void setBottomRightRadius(float radiusDp) {
        setCorner(BOTTOM_RIGHT, radiusDp);
        changed();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        strokePaint.setColor(color);
        view.invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeWidthColor(float widthDp, int color) {
        strokePaint.setStrokeWidth(widthDp * density);
        setStrokeColor(color);
        changed();
    }

    /** Clips the canvas before the view draws; returns the save count for afterDraw. */
    public int beforeDraw(Canvas canvas) {
        int save = canvas.save();
        if (hasRadius()) {
            rebuild();
            canvas.clipPath(clipPath);
        }
        return save;
    }

    public void afterDraw(Canvas canvas, int save) {
        canvas.restoreToCount(save);
        if (Color.alpha(strokeColor) != 0 && strokePaint.getStrokeWidth() > 0) {
            rebuild();
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    private void setCorner(int corner, float radiusDp) {
        radii[corner * 2] = radiusDp * density;
        radii[corner * 2 + 1] = radiusDp * density;
    }

    private boolean hasRadius() {
        for (float r : radii) {
            if (r > 0) return true;
        }
        return false;
    }

    private void rebuild() {
        int w = view.getWidth();
        int h = view.getHeight();
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        float half = strokePaint.getStrokeWidth() / 2f;
        strokePath.reset();
        rect.set(half, half, w - half, h - half);
        float[] inner = new float[8];
        for (int i = 0; i < 8; i++) {
            inner[i] = Math.max(0f, radii[i] - half);
        }
        strokePath.addRoundRect(rect, inner, Path.Direction.CW);
    }

    private void changed() {
        view.invalidate();
    }
}
