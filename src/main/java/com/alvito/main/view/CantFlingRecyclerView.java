/*
 * RecyclerView that stores the action of each touch event it receives in the public motionEvent
 * field before normal handling, so other code can read the latest gesture state.
 */
package com.alvito.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CantFlingRecyclerView extends RecyclerView {

    /**
     * Stays -1 until the first touch event arrives; after that it holds the raw getAction value.
     */
    public int motionEvent =-1 ;

    private double scale;

    public CantFlingRecyclerView(Context context) {
        this(context, null);
    }

    public CantFlingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CantFlingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        motionEvent=e.getAction();
        if (e.getAction() == MotionEvent.ACTION_UP) {
            motionEvent = MotionEvent.ACTION_UP;
        }
        return super.onTouchEvent(e);
    }

}
