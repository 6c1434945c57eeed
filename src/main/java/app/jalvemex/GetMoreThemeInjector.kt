package app.jalvemex

/**
 * Marks the activity component that injects GetMoreThemeVisualizerActivity
 * (app.player.ActivityInjector, kind 5, casts the activity's generated component to it).
 */
interface GetMoreThemeInjector
