package app.di.hilt;

import androidx.lifecycle.ViewModel;

import app.res.ComponentImpl;

import app.support.TaggedHolder;

import app.hilt.ViewModelCloser;

public final class ViewModelProviderImpl extends ViewModel {
    public final ComponentImpl componentBuilder;
    public final TaggedHolder componentProvider;

    public ViewModelProviderImpl(ComponentImpl componentImpl, TaggedHolder taggedHolder) {
        this.componentBuilder = componentImpl;
        this.componentProvider = taggedHolder;
    }

    /**
     * When the view model is cleared, everything held by the retained component's closer is
     * released through clearAll.
     */
    @Override
    public final void onCleared() {
        ((ViewModelCloser) ((ComponentImpl) L4.b_2.b(this.componentBuilder, RetainedComponentEntryPoint.class)).provider.get()).clearAll();
    }
}
