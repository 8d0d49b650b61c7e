// Stand-in for MarqueeTextView (com.xiaweizi.marquee): a one-line TextView whose text scrolls from
// the right edge out to the left, round after round, until stopScroll(); rndDuration is the time of
// one round in ms.
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private static final int DEFAULT_ROUND_MS = 10000;

    private Scroller mScroller;
    private int mRndDuration = DEFAULT_ROUND_MS;
    private boolean mPaused = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    public int getRndDuration() {
        return mRndDuration;
    }

    public void setRndDuration(int rndDuration) {
        mRndDuration = rndDuration;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /** Starts the rounds from the right edge. */
    public void startScroll() {
        mPaused = false;
        setHorizontallyScrolling(true);
        if (mScroller == null) {
            mScroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(mScroller);
        }
        startRound();
    }

    /** Stops and puts the text back at its start. */
    public void stopScroll() {
        mPaused = true;
        if (mScroller != null) mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    private void startRound() {
        int textWidth = Math.round(getPaint().measureText(getText().toString()));
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int distance = textWidth + Math.max(0, viewWidth);
        // A round of 0 ms (or less) would restart endlessly; it falls back to the default.
        int duration = mRndDuration > 0 ? mRndDuration : DEFAULT_ROUND_MS;
        mScroller.startScroll(-Math.max(0, viewWidth), 0, distance, 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller == null || mPaused) return;
        if (mScroller.isFinished()) startRound();
    }
}
