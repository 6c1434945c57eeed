package app.obsalor;

/**
 * Marks the activity component that injects ObsaLorActivity
 * (app.player.ActivityInjector, kind 3, casts the activity's generated component to it).
 */
public interface ObsaLorInjector {
}
