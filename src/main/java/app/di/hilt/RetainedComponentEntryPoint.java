package app.di.hilt;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Reaches the lifecycle of an activity-retained component (app.res.ComponentImpl), which ends
 * when the retained view model is cleared.
 */
public interface RetainedComponentEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
