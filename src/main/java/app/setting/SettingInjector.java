package app.setting;

/**
 * Marks the activity component that injects SettingActivity
 * (app.player.ActivityInjector, kind 8, casts the activity's generated component to it).
 */
public interface SettingInjector {
}
