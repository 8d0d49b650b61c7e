package com.alvito.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly and steadily (the home page's honour roll) between
 * {@link #start()} and {@link #stop()}.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /** One step every frame of about 16 ms. */
    private static final long STEP_DELAY = 16;
    private static final int STEP = 2;

    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(STEP, STEP);
            postDelayed(this, STEP_DELAY);
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running) stop();
        running = true;
        postDelayed(poll, STEP_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
