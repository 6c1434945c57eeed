package app.di.hilt;

import android.app.Activity;

/**
 * Builds and keeps the component of one activity (app.res.DependencyProvider), below the
 * activity-retained component that survives configuration changes. Screens that host their own
 * component (MainActivity, AudioEffectActivity) create one of these.
 */
public final class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }
}
