package app.ui.util;

import frame.FrameTimer;

/**
 * A holder of up to two values whose meaning depends on kind. The playback service's holder
 * (any kind from the one-argument constructor) keeps a FrameTimer, the stopwatch of the time
 * spent playing, in first.
 */
public final class ViewHolderWrapper {
    public final int kind;
    public Object first;
    public Object second;

    public ViewHolderWrapper(int kind) {
        this.kind = kind;
        this.first = new FrameTimer(0);
        this.second = null;
    }

    /**
     * Leaves both fields null.
     */
    public ViewHolderWrapper(int kind, boolean isList) {
        this.kind = kind;
    }

    public ViewHolderWrapper(Object x0, int i, Object x1) {
        this.kind = i;
        this.first = x0;
        this.second = x1;
    }
}
