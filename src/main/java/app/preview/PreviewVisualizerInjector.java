package app.preview;

/**
 * Marks the activity component that injects PreviewVisualizerActivity
 * (app.player.ActivityInjector, kind 12 and above, casts the activity's generated component to it).
 */
public interface PreviewVisualizerInjector {
}
