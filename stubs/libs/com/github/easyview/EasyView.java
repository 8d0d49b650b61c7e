// Stand-in for EasyView's EasyView (com.github.easyview): a plain View that clips to rounded corners and draws a
// stroke (radii and stroke width in dp).
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.kproduce.roundcorners.CornerHelper;

public class EasyView extends View {
    private final CornerHelper corners;

    public EasyView(Context context) {
        this(context, null);
    }

    public EasyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        corners = new CornerHelper(this);
    }

    public void setRadius(float radius) {
        corners.setRadius(radius);
    }

    public void setBottomLeftRadius(float radius) {
        corners.setBottomLeftRadius(radius);
    }

    public void setBottomRightRadius(float radius) {
        corners.setBottomRightRadius(radius);
    }

    public void setStrokeColor(int color) {
        corners.setStrokeColor(color);
    }

    public int getStrokeColor() {
        return corners.getStrokeColor();
    }

    public void setStrokeWidthColor(float width, int color) {
        corners.setStrokeWidthColor(width, color);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = corners.beforeDraw(canvas);
        super.draw(canvas);
        corners.afterDraw(canvas, save);
    }
}
