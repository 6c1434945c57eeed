package app.emoji;

import db.ActivityIntents;

/**
 * Interface for components that accept a loader callback.
 */
public interface CallbackRegistrar {
    /**
     * Hands over the loader callback.
     * @param callback The callback to use
     */
    void setCallback(ActivityIntents callback);
}
