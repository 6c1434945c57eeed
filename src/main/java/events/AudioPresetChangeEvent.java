package events;

/**
 * Sent after an audio effect setting changed. With shouldUpdateViews the effect screen also
 * reloads its pages (a preset was applied); otherwise only its header and preset list refresh.
 */
public final class AudioPresetChangeEvent {
    public final boolean shouldUpdateViews;

    public AudioPresetChangeEvent(boolean shouldUpdateViews) {
        this.shouldUpdateViews = shouldUpdateViews;
    }

    @Override
    public String toString() {
        return "AudioPresetChangeEvent(shouldUpdateViews=" + shouldUpdateViews + ")";
    }
}
