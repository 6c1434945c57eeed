package app.scanmusic;

/**
 * Marks the activity component that injects ScanMusicActivity
 * (app.player.ActivityInjector, kind 1, casts the activity's generated component to it).
 */
public interface ScanMusicInjector {
}
