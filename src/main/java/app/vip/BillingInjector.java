package app.vip;

/**
 * Marks the activity component that injects BillingActivity
 * (app.player.ActivityInjector, kind 11, casts the activity's generated component to it).
 */
public interface BillingInjector {
}
