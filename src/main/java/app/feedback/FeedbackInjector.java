package app.feedback;

/**
 * Marks the activity component that injects FeedbackActivity
 * (app.player.ActivityInjector, kind 9, casts the activity's generated component to it).
 */
public interface FeedbackInjector {
}
