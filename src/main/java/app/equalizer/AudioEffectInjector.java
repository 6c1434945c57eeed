package app.equalizer;

/**
 * Marks the activity component that injects AudioEffectActivity
 * (app.player.ActivityInjector, kind 4, casts the activity's generated component to it).
 */
public interface AudioEffectInjector {
}
