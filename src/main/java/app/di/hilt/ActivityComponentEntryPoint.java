package app.di.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Lets a fragment reach the builder of its component from its activity's component
 * (app.res.DependencyProvider).
 */
public interface ActivityComponentEntryPoint extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
