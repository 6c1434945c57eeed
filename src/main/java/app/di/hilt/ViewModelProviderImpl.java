/*
 * A ViewModel that holds a component and its SavedStateHandleHolder. When the ViewModel is
 * cleared, it forwards the clear to the RetainedLifecycleImpl reached through the component. A
 * ViewModel outlives configuration changes, so this forwarding happens when the owner is finished
 * for good, not on each rotation.
 */
package app.di.hilt;

import androidx.lifecycle.ViewModel;

import app.res.ComponentImpl;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


public final class ViewModelProviderImpl extends ViewModel {
    /**
     * Looked up with RetainedComponentEntryPoint in onCleared to reach the retained lifecycle.
     */
    public final ComponentImpl componentBuilder;
    public final SavedStateHandleHolder componentProvider;

    public ViewModelProviderImpl(ComponentImpl componentImpl, SavedStateHandleHolder savedStateHandleHolder) {
        this.componentBuilder = componentImpl;
        this.componentProvider = savedStateHandleHolder;
    }

    /**
     * When the view model is cleared, the retained component's lifecycle tells its listeners
     * through dispatchOnCleared.
     */
    @Override
    public final void onCleared() {
        ((RetainedLifecycleImpl) EntryPoints.get(this.componentBuilder, RetainedComponentEntryPoint.class).getActivityRetainedLifecycle()).dispatchOnCleared();
    }
}
