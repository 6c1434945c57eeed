/*
 * Plays an AnimationDrawable as an ObjectAnimator so it can be started, cancelled and reversed
 * like an animator. The constructor records each frame's duration in a FrameDurationInterpolator
 * and sums them into the animator's length. It then animates the drawable's currentIndex between
 * the first and last frame, and the other methods delegate to that animator.
 */
package app.animation2;

import transition.Controller;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class AnimationDrawableAnimator extends Controller {
    public final boolean oneShot;
    public final ObjectAnimator animator;
    /**
     * Steps through frame by frame.
     *
     * @param reversed If true, interpolates from the last frame to the first frame. Otherwise goes
     *                 from the 0th frame to the last frame
     */
    public AnimationDrawableAnimator(
            AnimationDrawable drawable, boolean reversed, boolean oneShot) {
        final int numberOfFrames = drawable.getNumberOfFrames();
        // With 5 frames and reversed set, the index runs from 4 down to 0.
        final int start = reversed ? numberOfFrames - 1 : 0;
        final int end = reversed ? 0 : numberOfFrames - 1;
        final FrameDurationInterpolator interpolator = new FrameDurationInterpolator();

        // Each frame keeps its own duration; the interpolator maps elapsed time onto frames.
        final int frameCount = drawable.getNumberOfFrames();
        interpolator.frameCount = frameCount;
        // The array is replaced only when absent or too short, so slots past frameCount may hold
        // old values.
        if (interpolator.frameTimes == null || interpolator.frameTimes.length < frameCount) {
            interpolator.frameTimes = new int[frameCount];
        }
        final int[] frameTimes = interpolator.frameTimes;
        int totalDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            // Reversed fills the times back to front: frame durations 100, 200, 300 become [300,
            // 200, 100], for a total of 600.
            totalDuration += frameTimes[i] = drawable.getDuration(reversed ? frameCount - i - 1 : i);
        }
        interpolator.totalDuration = totalDuration;

        final ObjectAnimator animator = ObjectAnimator.ofInt(
                drawable,
                "currentIndex",
                start,
                end
        );

        // When this animator starts, any running ObjectAnimator on the same target and property is
        // cancelled.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);

        this.oneShot = oneShot;
        this.animator = animator;
    }

    @Override
    public final boolean isOneShot() {
        return oneShot;
    }

    @Override
    public final void reverse() {
        animator.reverse();
    }

    @Override
    public final void start() {
        animator.start();
    }

    @Override
    public final void stop() {
        animator.cancel();
    }
}
