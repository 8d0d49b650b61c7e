package com.alvito.lib.svg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays an {@link SVGAVideoEntity}: runs its frames at its frame rate for {@link #getLoops()}
 * passes (0 = until stopped), showing the movie's first image, and reports steps, repeats and the
 * end to an {@link SVGACallback}.
 */
public class SVGAImageView extends AppCompatImageView {

    private int loops;
    private SVGAVideoEntity videoItem;
    private ValueAnimator animator;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        Bitmap poster = videoItem == null ? null : videoItem.firstBitmap();
        if (poster != null) setImageBitmap(poster);
    }

    public void startAnimation() {
        startAnimation((SVGACallback) null);
    }

    public void startAnimation(SVGACallback callback) {
        stopAnimation();
        this.callback = callback;
        final SVGAVideoEntity item = videoItem;
        if (item == null) return;
        final int frames = Math.max(item.getFrames(), 1);
        ValueAnimator a = ValueAnimator.ofInt(0, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(item.getDurationMillis(), 1));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(v -> {
            int frame = (int) v.getAnimatedValue();
            if (this.callback != null) this.callback.onStep(frame, (frame + 1) / (double) frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (SVGAImageView.this.callback != null) SVGAImageView.this.callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) animator = null;
                if (!cancelled && SVGAImageView.this.callback != null) SVGAImageView.this.callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    /** Stops playback without reporting an end. */
    public void stopAnimation() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
