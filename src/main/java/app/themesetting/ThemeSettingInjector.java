package app.themesetting;

/**
 * Marks the activity component that injects ThemeSettingActivity
 * (app.player.ActivityInjector, kind 2, casts the activity's generated component to it).
 */
public interface ThemeSettingInjector {
}
