package app.start;

/**
 * Marks the activity component that injects LaunchActivity
 * (app.player.ActivityInjector, kind 10, casts the activity's generated component to it).
 */
public interface LaunchInjector {
}
