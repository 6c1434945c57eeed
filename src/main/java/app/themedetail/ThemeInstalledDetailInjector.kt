package app.themedetail

/**
 * Marks the activity component that injects ThemeInstalledDetailActivity
 * (app.player.ActivityInjector, kind 6, casts the activity's generated component to it).
 */
interface ThemeInstalledDetailInjector
