package app.animation;

/**
 * Told each time an animation's value moves, so the owner can redraw.
 */
public interface AnimationListener {
    void onAnimationUpdate();
}
