// Stand-in for the SVGA player's SVGAImageView (com.opensource.svgaplayer): plays its SVGADrawable's movie for the
// movie's length (frames / fps) the set number of times, calling onStep each frame, onRepeat and onFinished.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    /** How many times the movie plays; 0 or less plays it until the view goes away. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        SVGAVideoEntity movie = ((SVGADrawable) getDrawable()).videoItem;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, Math.max(movie.frames - 1, 0));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(movie.frames * 1000L / movie.fps);
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            if (callback != null) {
                callback.onStep(frame, movie.frames == 0 ? 1 : (frame + 1) / (double) movie.frames);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }

    /** A view taken off the screen stops playing without telling the callback. */
    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
