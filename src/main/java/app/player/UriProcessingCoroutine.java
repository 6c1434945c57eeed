package app.player;

import android.net.Uri;

import androidx.lifecycle.b0_2;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.CoroutinesExtKt;

/**
 * Coroutine body that hands loading of the given uri off to a separate job on the view model's
 * scope, so this coroutine finishes without waiting for the load.
 */
public final class UriProcessingCoroutine extends na.h_2 implements ua.p_2 {
    public final MusicViewModel viewModel;
    public final Uri uri;

    public UriProcessingCoroutine(MusicViewModel musicViewModel, Uri uri, la.d_2 continuation) {
        super(2, continuation);
        this.viewModel = musicViewModel;
        this.uri = uri;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new UriProcessingCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriProcessingCoroutine) create((Ea.w_2) obj, (la.d_2) obj2)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption, before any work is started.
        Y1.g_2.j(obj);
        // The loading coroutine is given a null continuation because it is launched as its own
        // job, not resumed from here.
        CoroutinesExtKt.launchIO(b0_2.h(viewModel), new LoadUriCoroutine(viewModel, uri, null));
        return ha.l_2.a;
    }
}
