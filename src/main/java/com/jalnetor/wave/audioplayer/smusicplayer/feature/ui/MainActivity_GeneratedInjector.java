package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui;

/**
 * Fills MainActivity's @Inject fields; the activity component (app.res.DependencyProvider)
 * implements it, and MainActivity calls it once its context is available.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
