/*
 * Coroutine body that starts a LoadUriCoroutine for the view model and URI through
 * CoroutinesExtKt.launchIO in the view model's scope, and returns Unit at once without waiting for
 * it. Because the job belongs to viewModelScope, it is cancelled when the view model is cleared.
 * create rebuilds the lambda with the same view model and URI for each run.
 */
package app.player;

import android.net.Uri;


import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.CoroutinesExtKt;

public final class UriProcessingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Uri uri;

    public UriProcessingCoroutine(MusicViewModel musicViewModel, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicViewModel;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UriProcessingCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriProcessingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutinesExtKt.launchIO(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new LoadUriCoroutine(viewModel, uri, null));
        return kotlin.Unit.INSTANCE;
    }
}
