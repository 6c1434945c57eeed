/*
 * Holds the callback registrar, a new pending queue and a depth counter that starts at zero. All
 * instances share one tracker.
 */
package app.emoji;

import tracking.Tracker;

public final class EmojiProcessor {
    public final CallbackRegistrar callback;

    public final PendingQueue pending;

    public int depth;

    public static final Tracker sharedTracker = new Tracker();

    public EmojiProcessor(CallbackRegistrar callback) {
        depth = 0;
        pending = new PendingQueue();

        this.callback = callback;
    }
}
