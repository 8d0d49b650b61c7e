// Stand-in for EasyView's EasyConstraintLayout (com.github.easyview): a ConstraintLayout that clips to rounded corners and draws a
// stroke (radii and stroke width in dp).
package com.github.easyview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kproduce.roundcorners.CornerHelper;

public class EasyConstraintLayout extends ConstraintLayout {
    private final CornerHelper corners;

    public EasyConstraintLayout(Context context) {
        this(context, null);
    }

    public EasyConstraintLayout(Context context, AttributeSet attrs) {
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
