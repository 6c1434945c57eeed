/*
 * Starts and stops an Animatable for a transition Controller, choosing the call path by mode. Mode
 * 0 calls the Animatable interface directly; any other mode casts to AnimatableDrawable, so the
 * object passed in must be one or the cast throws.
 */
package app.animation2;

import transition.Controller;

import vector.AnimatableDrawable;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends Controller {
    public final int mode;

    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int mode) {
        super();
        this.mode = mode;
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        switch (mode) {
            case 0:
                animatable.start();
                break;
            default:
                ((AnimatableDrawable) animatable).start();
                break;
        }
    }

    @Override
    public final void stop() {
        switch (mode) {
            case 0:
                animatable.stop();
                break;
            default:
                ((AnimatableDrawable) animatable).stop();
                break;
        }
    }
}
